/*
 * Routes a tap through AdsManager.showAdThen with an InputContentCommitter tagged 3 that holds
 * this listener and, through it, the PermissionFragment host.
 */
package app.settings;

import android.view.View;

import app.input.InputContentCommitter;

import com.abc.launcherapp.AdsManager;

public final class AdsShopClickListener implements View.OnClickListener {
    public final PermissionFragment host;

    public AdsShopClickListener(PermissionFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // requireActivity throws when the fragment isn't attached.
        AdsManager.showAdThen((androidx.appcompat.app.AppCompatActivity) this.host.requireActivity(), new InputContentCommitter(this, 3));
    }
}
