/*
 * Keeps an untyped target and a kind. onFinished passes the target to the gallery reader's static
 * performBack only when kind is 1, and ignores any other kind.
 */
package actions;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.qrcodescanner.ActivityQrcodeReadGallery;

/**
 * Runs after the back ad. kind 1 leaves the QR gallery reader.
 */
public final class QrGalleryBackCallback implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public QrGalleryBackCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 1:
                // The target must be an ActivityQrcodeReadGallery here, or the cast throws.
                ActivityQrcodeReadGallery.performBack((ActivityQrcodeReadGallery) target);
                return;
            default:
        }
    }
}
