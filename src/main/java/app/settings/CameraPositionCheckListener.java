/*
 * Saves the camera position picked in a settings radio group by writing 1, 2 or 3 through the host
 * fragment's LayoutPrefs, which applies it to the default preferences.
 */
package app.settings;

import android.widget.RadioGroup;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.prefs.LayoutPrefs;

public final class CameraPositionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment host;

    public CameraPositionCheckListener(SettingsFragment host) {
        this.host = host;
    }

    /**
     * Maps the radio buttons to 1 for left, 2 for center and 3 for right. Any other id leaves the
     * saved position unchanged.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        LayoutPrefs layoutPrefs;
        SettingsFragment host = this.host;
        // host.layoutPrefs is read on each change rather than in the constructor, so it must be
        // set before the group first fires.
        if (checkedId == R.id.left_camera) {
            layoutPrefs = host.layoutPrefs;
            layoutPrefs.setCameraPosition(1);
        } else if (checkedId == R.id.center_camera) {
            layoutPrefs = host.layoutPrefs;
            layoutPrefs.setCameraPosition(2);
        } else if (checkedId == R.id.right_camera) {
            layoutPrefs = host.layoutPrefs;
            layoutPrefs.setCameraPosition(3);
        }
    }
}
