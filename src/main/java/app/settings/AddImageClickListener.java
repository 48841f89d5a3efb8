/*
 * Routes a tap on the add-image view through AdsManager.showAdThen, passing a BackgroundNavAction
 * tagged 1 that refers back to this listener.
 */
package app.settings;

import android.view.View;

import app.actions.BackgroundNavAction;

import com.abc.launcherapp.AdsManager;

public final class AddImageClickListener implements View.OnClickListener
{
    public final WallpaperFragment host;

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is detached, and the cast needs an
        // AppCompatActivity.
        AdsManager.showAdThen((androidx.appcompat.app.AppCompatActivity) this.host.requireActivity(), new BackgroundNavAction(this, 1));
    }

    public AddImageClickListener(WallpaperFragment host)
    {
        this.host = host;
    }
}
