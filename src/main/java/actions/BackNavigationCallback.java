/*
 * Holds an untyped target and a kind. onFinished picks the action by kind, so the caller must pair
 * kind 0 with an iLock_PatternSettingActivity target.
 */
package actions;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.LockScreen.passworksetting.iLock_PatternSettingActivity;

/**
 * Runs after the back ad. kind 0 leaves the pattern setting screen.
 */
public final class BackNavigationCallback implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public BackNavigationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 0:
                // The back step goes through the activity's static callSuperBackPressed, with the
                // instance passed in as an argument.
                iLock_PatternSettingActivity.callSuperBackPressed((iLock_PatternSettingActivity) target);
                return;
            default:
        }
    }
}
