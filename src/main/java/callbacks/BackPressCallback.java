/*
 * Ad-finish callback that dispatches on kind: only kind 1 acts, casting target to the passcode
 * setting activity and running its static back helper.
 */
package callbacks;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.LockScreen.passworksetting.iLock_PassCodeSettingActivity;

/**
 * Runs after the back ad. kind 1 leaves the passcode setting screen.
 */
public final class BackPressCallback implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public BackPressCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 1:
                // The helper is static, so the activity is passed in; a target of another type
                // fails the cast with ClassCastException.
                iLock_PassCodeSettingActivity.callSuperBackPressed((iLock_PassCodeSettingActivity) target);
                return;
            // Other kinds return without effect.
            default:
        }
    }
}
