package actions;

import android.view.View;

import com.abc.launcherapp.LockScreen.passworksetting.iLock_PassCodeSettingActivity;

/**
 * Empties the passcode dots after a full code, so the next code can be typed.
 */
public final class ResetDotsRunnable implements Runnable {
    public final iLock_PassCodeSettingActivity activity;

    public ResetDotsRunnable(iLock_PassCodeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dotCount = 0;
        for (View dot : activity.dots) {
            dot.setEnabled(true);
        }
    }
}
