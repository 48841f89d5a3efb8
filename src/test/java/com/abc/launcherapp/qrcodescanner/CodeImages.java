package com.abc.launcherapp.qrcodescanner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Codes drawn with ZXing's encoder: as camera frames fed to a live scanner, or as picked images. */
final class CodeImages {
    /** A device with one back camera whose frames need no turning, which the app may use. */
    static void oneBackCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Lets the camera opened by the scanner preview (the device's surface would start it) and feeds
     * one NV21 frame, through the preview callback the scanner registers, with the code drawn in
     * the scanner's framing area.
     */
    static void feedFrame(ZXingScannerView scanner, String text, BarcodeFormat format) throws Exception {
        idle();
        Camera camera = ((CameraWrapper) ReflectionHelpers.getField(scanner, "mCameraWrapper")).mCamera;
        ((CameraPreview) ReflectionHelpers.getField(scanner, "mPreview")).showCameraPreview();
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect area = scanner.getFramingRectInPreview(size.width, size.height);
        BitMatrix code = new MultiFormatWriter().encode(text, format, area.width(), area.height());
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(area.top + y) * size.width + area.left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
    }

    /** A PNG file holding the given codes side by side on white, 200 pixels each. */
    static Uri picture(File dir, Object... textsAndFormats) throws Exception {
        int n = textsAndFormats.length / 2;
        BufferedImage image = new BufferedImage(Math.max(1, n) * 240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        for (int i = 0; i < n; i++) {
            BitMatrix code = new MultiFormatWriter().encode((String) textsAndFormats[2 * i],
                    (BarcodeFormat) textsAndFormats[2 * i + 1], 200, 200);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        image.setRGB(i * 240 + 20 + x, 20 + y, 0);
                    }
                }
            }
        }
        File file = new File(dir, "picked" + n + ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Runs the main looper's due work while background threads (camera, decoding) finish theirs. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
