/*
 * Opens the system data roaming settings screen from the control center, prints any failure to
 * start it, and refreshes the host's controls afterwards.
 */
package app.settings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.launcher.utils.QuickToggles;

public final class DataRoamingClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public DataRoamingClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        try {
            Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
            QuickToggles.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the settings screen is started, before the user can change anything
        // there.
        this.host.refreshControls();
    }
}
