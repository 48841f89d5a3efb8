/*
 * Stores the number of cameras chosen in a radio group into the host's layout preferences.
 */
package app.settings;

import android.widget.RadioGroup;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import java.util.Objects;

public final class CameraCountCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment host;

    public CameraCountCheckListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Objects.requireNonNull(this.host);
        // Each of the three radio ids maps to 1, 2 or 3. Any other id leaves the stored count
        // untouched, for example when the check is cleared and checkedId is -1.
        if (checkedId == R.id.one_camera) {
            this.host.layoutPrefs.setCameraCount(1);
        } else if (checkedId == R.id.two_camera) {
            this.host.layoutPrefs.setCameraCount(2);
        } else if (checkedId == R.id.three_camera) {
            this.host.layoutPrefs.setCameraCount(3);
        }

    }

}
