package app.actions;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MoreBackgroundActivity;
import com.abc.launcherapp.qrcodescanner.ActivityBarcodeReadGallery;

/**
 * kind 0 finishes MoreBackgroundActivity through its BackListener. Any other kind runs
 * ActivityBarcodeReadGallery's super back press.
 */
public final class FinishOrScanAction implements AdsManager.AdCallback {
    public final int kind;
    public final Object slaves;

    public FinishOrScanAction(Object obj, int direction) {
        this.kind = direction;
        this.slaves = obj;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ((MoreBackgroundActivity.BackListener) slaves).outer.finish();
                return;
            default:
                ActivityBarcodeReadGallery.invokeSuperBackPressed((ActivityBarcodeReadGallery) slaves);
                return;
        }
    }
}
