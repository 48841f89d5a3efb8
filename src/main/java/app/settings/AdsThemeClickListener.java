/*
 * Routes a tap through AdsManager.showAdThen with an ActivityLauncher2 tagged 2 that keeps a
 * reference to this listener and its PermissionFragment host.
 */
package app.settings;

import android.view.View;

import app.actions.ActivityLauncher2;

import com.abc.launcherapp.AdsManager;

public final class AdsThemeClickListener implements View.OnClickListener
{
    public final PermissionFragment host;

    @Override
    public final void onClick(View view) {
        // The cast requires the host activity to extend AppCompatActivity.
        AdsManager.showAdThen((androidx.appcompat.app.AppCompatActivity) this.host.requireActivity(), new ActivityLauncher2(this, 2));
    }

    public AdsThemeClickListener(PermissionFragment host)
    {
        this.host = host;
    }
}
