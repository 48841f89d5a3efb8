/*
 * Passes battery updates from an OffsetListener source to the lock screen's LockHomePage as a
 * whole-number percent, together with the charging flag.
 */
package app.lockscreen;

import app.launcher.utils.OffsetListener;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class BatteryLevelListener implements OffsetListener {
    public final LockHomePage owner;

    public BatteryLevelListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(float percent, boolean charging) {
        // The cast truncates toward zero, so 87.9 becomes 87.
        owner.updateBattery((int) percent, charging);
    }
}
