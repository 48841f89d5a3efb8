/*
 * Runs the barcode reader on a synthetic camera frame, then builds the result screen from the
 * intent the reader started and checks the shown text, the generated image and the browser launch.
 * scan() relies on CodeImages for the camera setup and the frame. The result screen also keeps its
 * value and image path in static fields, which the recreation test clears to mimic a killed
 * process.
 */
package com.abc.launcherapp.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A CODE_128 frame opens the barcode result, which shows the value with its image and opens the URL at once. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Feeds the barcode reader a frame holding the text and returns the result screen's intent it starts. */
    private Intent scan(String text, BarcodeFormat format) throws Exception {
        // The camera and its permission must be in place before the reader is built, so that setup
        // finds a back camera.
        CodeImages.oneBackCamera();
        ActivityBarcodeReader reader = Robolectric.buildActivity(ActivityBarcodeReader.class).setup().get();
        CodeImages.feedFrame(reader.scannerView, text, format);
        // feedFrame idles after the frame, so the decode should already have started the result
        // screen by this point.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityBarcodescanresult.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void code128FrameOpensItsResult() throws Exception {
        Intent result = scan("https://ex.am/1", BarcodeFormat.CODE_128);

        // Setting up the result screen from the reader's intent opens the URL in a browser at
        // once, with no tap.
        ActivityBarcodescanresult screen = Robolectric.buildActivity(ActivityBarcodescanresult.class, result).setup().get();
        assertEquals("https://ex.am/1", screen.resultTextView.getText().toString());
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ex.am/1", browser.getDataString());
        // Idling lets the background work that draws the barcode image finish before the ImageView
        // is checked.
        CodeImages.idle();
        assertNotNull(screen.scanImage.getDrawable());
    }

    @Test
    public void valueThatCode128CannotDrawStillOpensItsResult() throws Exception {
        // é lies outside the ASCII set that CODE_128 encodes, so the frame is drawn as a QR code,
        // and the barcode reader must still pass the value to the result screen's static field.
        String text = "Caf\u00e9 au lait";
        scan(text, BarcodeFormat.QR_CODE);
        assertEquals(text, ActivityBarcodescanresult.resultValue);
    }

    @Test
    public void resultIsKeptWhenTheScreenIsRecreatedAfterTheProcessWasKilled() throws Exception {
        Intent result = scan("https://ex.am/1", BarcodeFormat.CODE_128);
        ActivityController<ActivityBarcodescanresult> first = Robolectric.buildActivity(ActivityBarcodescanresult.class, result).setup();
        // Consumes the browser launch from the first creation, so the later null check sees only
        // what the second creation starts.
        shadowOf(app).getNextStartedActivity();
        Bundle saved = new Bundle();
        // pause, saveInstanceState and stop follow the lifecycle before a background kill;
        // clearing both statics afterwards leaves the saved Bundle as the only source of the
        // value.
        first.pause().saveInstanceState(saved).stop();
        ActivityBarcodescanresult.resultValue = null;
        ActivityBarcodescanresult.imagePath = null;

        // The restored screen must show the text without opening the browser again, while its
        // search row still opens the same URL.
        ActivityBarcodescanresult screen = Robolectric.buildActivity(ActivityBarcodescanresult.class, result).setup(saved).get();
        assertEquals("https://ex.am/1", screen.resultTextView.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.searchLayout.performClick();
        assertEquals("https://ex.am/1", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
