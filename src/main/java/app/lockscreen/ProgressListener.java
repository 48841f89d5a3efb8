package app.lockscreen;

import app.launcher.utils.OffsetListener;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class ProgressListener implements OffsetListener {
    public final LockHomePage owner;

    public ProgressListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(float offset, boolean visible) {
        // The cast truncates toward zero, so 87.9 becomes 87.
        owner.updateBattery((int) offset, visible);
    }
}
