/*
 * Ad-finish callback that dispatches on kind: only kind 2 acts, casting target to the QR result
 * activity and calling its static back routine.
 */
package callbacks;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.qrcodescanner.ActivityQrscanresult;

/**
 * Runs after the back ad. kind 2 leaves the QR result screen.
 */
public final class BackAdCallback implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public BackAdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 2:
                // The cast throws ClassCastException when kind 2 comes with any other target.
                ActivityQrscanresult.performBack((ActivityQrscanresult) target);
                return;
            // Any other kind returns without effect.
            default:
        }
    }
}
