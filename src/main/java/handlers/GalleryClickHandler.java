/*
 * Holds a target object and a kind code and acts on them once the ad callback fires: for kind 1 it
 * starts ActivityQrcodeReadGallery from the target, and any other kind does nothing.
 */
package handlers;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.qrcodescanner.ActivityQrCodeReader;
import com.abc.launcherapp.qrcodescanner.ActivityQrcodeReadGallery;

/**
 * Runs after the ad. kind 1 opens the gallery reader from the QR scanner.
 */
public final class GalleryClickHandler implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public GalleryClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 1:
                // Kind 1 needs an ActivityQrCodeReader as its target; any other object makes this
                // cast throw.
                ActivityQrCodeReader reader = (ActivityQrCodeReader) target;
                reader.startActivity(new Intent(reader, ActivityQrcodeReadGallery.class));
                return;
            default:
        }
    }
}
