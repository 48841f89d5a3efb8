/*
 * Toggles screen auto-rotation from a control-center click by writing system settings through the
 * shared QuickToggles.activity, then asks the host fragment to refresh its controls. A missing
 * ACCELEROMETER_ROTATION value raises SettingNotFoundException, which is printed and skipped.
 */
package app.settings;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import app.launcher.utils.QuickToggles;

public final class AutoRotateClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public AutoRotateClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        try {
            // Captured before any write; this value is what the try block finally writes back to
            // ACCELEROMETER_ROTATION.
            boolean wasRotationLocked = QuickToggles.isRotationLocked();
            // When rotation is on (1), the current display rotation is stored as USER_ROTATION
            // before rotation is turned off, so the screen keeps the orientation it had. Any other
            // value turns rotation on.
            if (Settings.System.getInt(QuickToggles.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                Settings.System.putInt(QuickToggles.activity.getContentResolver(), Settings.System.USER_ROTATION
                        , ((WindowManager)QuickToggles.activity.getSystemService(Context.WINDOW_SERVICE)).
                                getDefaultDisplay().getRotation());
                Settings.System.putInt(QuickToggles.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            } else {
                Settings.System.putInt(QuickToggles.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
            }
            Settings.System.putInt(QuickToggles.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, wasRotationLocked ? 1 : 0);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Sits outside the try block, so the controls refresh even when the setting was missing.
        this.host.refreshControls();
    }
}
