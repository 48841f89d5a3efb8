/*
 * Holds an untyped target and a kind. onFinished starts the gallery reader only for kind 3, and
 * every other kind returns without doing anything.
 */
package actions;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.qrcodescanner.ActivityBarcodeReadGallery;
import com.abc.launcherapp.qrcodescanner.ActivityBarcodeReader;

/**
 * Runs after the ad. kind 3 opens the gallery reader from the barcode scanner.
 */
public final class GalleryClickAction implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public GalleryClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 3:
                // For kind 3 the target must be an ActivityBarcodeReader, or this cast throws
                // ClassCastException.
                ActivityBarcodeReader reader = (ActivityBarcodeReader) target;
                reader.startActivity(new Intent(reader, ActivityBarcodeReadGallery.class));
                return;
            default:
        }
    }
}
