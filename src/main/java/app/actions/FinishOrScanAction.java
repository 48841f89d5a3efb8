/*
 * Ad callback that, for kind 0, finishes the activity enclosing a
 * MoreBackgroundActivity.BackListener. For any other kind it runs ActivityBarcodeReadGallery's
 * super back press on the target.
 */
package app.actions;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MoreBackgroundActivity;
import com.abc.launcherapp.qrcodescanner.ActivityBarcodeReadGallery;

public final class FinishOrScanAction implements AdsManager.AdCallback {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public FinishOrScanAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ((MoreBackgroundActivity.BackListener) target).outer.finish();
                return;
            default:
                ActivityBarcodeReadGallery.invokeSuperBackPressed((ActivityBarcodeReadGallery) target);
                return;
        }
    }
}
