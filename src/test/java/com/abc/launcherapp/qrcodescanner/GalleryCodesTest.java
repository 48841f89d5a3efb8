/*
 * Exercises the QR and barcode gallery screens reached from each live reader's gallery button.
 * Each test feeds a PNG holding two codes or none, then checks the header text and the
 * HistoryDbHelper tables. pick() chains the click, the started intent, the gallery screen's
 * for-result chooser and its answer, then idles so decoding and database writes finish before the
 * assertions run. The pictures come from CodeImages.picture.
 */
package com.abc.launcherapp.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.google.zxing.BarcodeFormat;

import database.HistoryDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The readers' gallery buttons open the gallery readers, which decode every code of the picked image. */
@RunWith(RobolectricTestRunner.class)
public class GalleryCodesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Clicks the live reader's gallery button, starts the screen it opens and hands it the picked image. */
    private <T extends Activity> T pick(Class<? extends Activity> reader, Class<T> gallery, Uri image) throws Exception {
        // Registers the permitted back camera before the live reader is set up, even though only
        // its gallery button is used.
        CodeImages.oneBackCamera();
        Robolectric.buildActivity(reader).setup().get().findViewById(R.id.gallerybutton).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(gallery.getName(), open.getComponent().getClassName());
        // The gallery screen is built from the intent the reader started, so any extras that
        // intent carries reach it.
        T screen = Robolectric.buildActivity(gallery, open).setup().get();
        // The gallery screen starts its chooser for result during setup, and answering that same
        // intent with the image URI as data delivers the pick.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        CodeImages.idle();
        return screen;
    }

    /** A picture holding a QR code and a CODE_128 barcode. */
    private Uri twoCodes() throws Exception {
        // The QR code is drawn in the first 240-pixel cell and the CODE_128 barcode in the second.
        return CodeImages.picture(app.getCacheDir(), "first note", BarcodeFormat.QR_CODE, "SKU-42", BarcodeFormat.CODE_128);
    }

    /** The header lists both codes of {@link #twoCodes}, each once. */
    private static void assertEachCodeOnce(CharSequence shown) {
        String header = shown.toString();
        // Codes are separated by blank lines, so exactly two pieces means no code is missing or
        // repeated; the header itself is the failure message.
        assertEquals(header, 2, header.split("\n\n").length);
        // Each value must appear followed by the blank-line separator.
        assertEquals(header, true, header.contains("first note\n\n") && header.contains("SKU-42\n\n"));
    }

    @Test
    public void twoCodesAreShownAndStored() throws Exception {
        ActivityQrcodeReadGallery screen = pick(ActivityQrCodeReader.class, ActivityQrcodeReadGallery.class, twoCodes());
        assertEachCodeOnce(screen.headerText.getText());
        SQLiteDatabase db = new HistoryDbHelper(app).getReadableDatabase();
        // Both decoded codes become rows of QrHistory, and exactly one row's context column equals
        // the screen's scannedText.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "QrHistory"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "QrHistory", "context = ?", new String[] {screen.scannedText}));
        db.close();
    }

    @Test
    public void imageWithoutCodesSaysSo() throws Exception {
        // With no text/format pairs, the picture is a single plain white 240x240 cell.
        Uri image = CodeImages.picture(app.getCacheDir());
        ActivityBarcodeReadGallery screen = pick(ActivityBarcodeReader.class, ActivityBarcodeReadGallery.class, image);
        assertEquals("No QR/barcode Code found!", screen.headerText.getText().toString());
        SQLiteDatabase db = new HistoryDbHelper(app).getReadableDatabase();
        // An image with no codes writes nothing to BarcodeHistory.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "BarcodeHistory"));
        db.close();
    }

    @Test
    public void barcodeGalleryShowsEachCodeOnce() throws Exception {
        ActivityBarcodeReadGallery screen = pick(ActivityBarcodeReader.class, ActivityBarcodeReadGallery.class, twoCodes());
        assertEachCodeOnce(screen.headerText.getText());
    }
}
