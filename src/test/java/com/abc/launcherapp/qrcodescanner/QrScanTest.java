/*
 * Follows the QR path from the launcher's control centre button into the QR reader, feeds the
 * reader a synthetic QR frame, and checks the result screen's text, image and search action. It
 * also covers the result screen's open, copy and share rows and its restore after process death.
 * The result screen gets its value either from the reader's intent or from the static scanResult
 * field, which the later tests set directly before building the screen.
 */
package com.abc.launcherapp.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.activity.SetLauncherActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.ControlCenterFragment;

/** The control centre's QR button opens the reader; a QR frame opens its result, which acts on the text. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void qrFrameFromTheControlCentreOpensItsResult() throws Exception {
        CodeImages.oneBackCamera();
        // A HOME intent limited to this package starts the launcher the way the default home
        // screen would.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        SetLauncherActivity launcher = Robolectric.buildActivity(SetLauncherActivity.class, home).setup().get();
        // Idles so the fragments added during setup are attached before the fragment list is
        // searched.
        CodeImages.idle();
        // Clicks the QR button of each ControlCenterFragment found; if none is attached, nothing
        // starts and open is null.
        for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
            if (f instanceof ControlCenterFragment) {
                ((ControlCenterFragment) f).imgQrScanner.performClick();
            }
        }
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityQrCodeReader.class.getName(), open.getComponent().getClassName());

        ActivityQrCodeReader reader = Robolectric.buildActivity(ActivityQrCodeReader.class, open).setup().get();
        CodeImages.feedFrame(reader.scannerView, "Tea & cake at 5", BarcodeFormat.QR_CODE);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityQrscanresult.class.getName(), result.getComponent().getClassName());

        ActivityQrscanresult screen = Robolectric.buildActivity(ActivityQrscanresult.class, result).setup().get();
        assertEquals("Tea & cake at 5", screen.resultText.getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.scanimg)).getDrawable());
        screen.searchLayout.performClick();
        // The search row builds a search URL with the text percent-encoded: each space becomes %20
        // and & becomes %26, so the whole text stays one query value.
        assertEquals("https://www.google.com/search?q=Tea%20%26%20cake%20at%205",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void urlResultOpensOnTapAndIsCopiedAndShared() {
        // Seeding the static field first lets the screen start without any intent.
        ActivityQrscanresult.scanResult = "https://example.com/menu";
        ActivityQrscanresult screen = Robolectric.buildActivity(ActivityQrscanresult.class).setup().get();
        // A URL result opens in an ACTION_VIEW intent when its text is tapped.
        screen.resultText.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/menu", view.getDataString());

        screen.copyLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/menu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.shareLayout.performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT carries the result as EXTRA_TEXT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/menu", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void resultIsKeptWhenTheScreenIsRecreatedAfterTheProcessWasKilled() {
        ActivityQrscanresult.scanResult = "Tea & cake";
        ActivityController<ActivityQrscanresult> first = Robolectric.buildActivity(ActivityQrscanresult.class).setup();
        Bundle saved = new Bundle();
        // Saving state and then clearing the static field leaves the Bundle as the only place the
        // text can come from on recreation.
        first.pause().saveInstanceState(saved).stop();
        ActivityQrscanresult.scanResult = null;

        ActivityQrscanresult screen = Robolectric.buildActivity(ActivityQrscanresult.class).setup(saved).get();
        assertEquals("Tea & cake", screen.resultText.getText().toString());
        screen.searchLayout.performClick();
        // The restored text must still drive the search, encoded the same way as before.
        assertEquals("https://www.google.com/search?q=Tea%20%26%20cake", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
