/*
 * Writes each value from the control center's brightness slider to the system brightness setting;
 * drag start and drag end are ignored.
 */
package app.settings;

import android.provider.Settings;

import app.launcher.utils.QuickToggles;

import com.abc.launcherapp.view.BoxedVertical;

public final class BrightnessListener implements BoxedVertical.ValueListener {
    public final ControlCenterFragment host;

    public BrightnessListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged(int newValue) {
        try {
            // Manual mode is set first because the system's automatic brightness mode would
            // otherwise keep adjusting the level written next. Any exception from either write is
            // printed and dropped.
            Settings.System.putInt(QuickToggles.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // newValue is written unchanged, so the slider must produce values within the system's
            // brightness range.
            Settings.System.putInt(QuickToggles.activity.getApplicationContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                    newValue);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragEnd() {
    }
}
