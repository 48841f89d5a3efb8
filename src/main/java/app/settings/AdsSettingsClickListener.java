/*
 * Routes a tap through AdsManager.showAdThen with a NavigationClickAction tagged 2 that holds this
 * listener and, through it, the PermissionFragment host.
 */
package app.settings;

import android.view.View;

import app.actions.NavigationClickAction;

import com.abc.launcherapp.AdsManager;

public final class AdsSettingsClickListener implements View.OnClickListener {
    public final PermissionFragment host;

    public AdsSettingsClickListener(PermissionFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The cast needs the host activity to be an AppCompatActivity.
        AdsManager.showAdThen((androidx.appcompat.app.AppCompatActivity) this.host.requireActivity(), new NavigationClickAction(this, 2));
    }
}
