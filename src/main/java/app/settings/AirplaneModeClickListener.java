/*
 * Handles a tap on the control center's airplane-mode icon by opening a system settings screen. It
 * tries the airplane-mode screen first, then the wireless screen, and shows a toast if neither
 * activity exists. It then asks the owning ControlCenterFragment to re-read every control's state.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.launcher.utils.QuickToggles;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class AirplaneModeClickListener implements View.OnClickListener {
     public final  ControlCenterFragment fragment;

    public AirplaneModeClickListener( ControlCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // open the airplane mode settings, falling back to the wireless settings
        try {
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            QuickToggles.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                QuickToggles.activity.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(QuickToggles.activity, R.string.not_able_set_airplane, Toast.LENGTH_SHORT).show();
            }
        }
        // This runs as soon as startActivity returns, before the user has changed anything in
        // settings; the fragment's onResume refreshes again when the user comes back.
        this.fragment.refreshControls();
    }
}
