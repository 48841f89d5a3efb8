/*
 * Drives the wallpaper hub under Robolectric by tapping its lists and section rows, then checks
 * which screen each tap starts, with which extras, and what request code it leaves in
 * LauncherHelper's static field. next() drains the main looper before reading the application's
 * next started intent, so each tap is followed by one next() to keep intents paired with taps.
 * pickAndCrop answers the two for-result round trips the screen starts, the gallery chooser and
 * then the crop screen, and is static and package-visible.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The wallpaper hub's sections each open their next screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHubTest {
    /**
     * The application's shadow records activities started through it, so tests read intents from
     * it rather than from the hub.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles one second of simulated time so posted click work runs, then pops the oldest started
     * intent not yet read; it returns null if nothing was started.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Measures and lays out the RecyclerView at 1000x1000 so it creates child views; a list that
     * was never laid out has none, and getChildAt(0) would be null.
     */
    private static void tapFirst(MoreWallpaperActivity hub, int list) {
        RecyclerView rv = hub.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).findViewById(R.id.iv_image).performClick();
    }

    @Test
    public void gradientImageAndThemeOpenTheirScreens() {
        // setup() runs create, start, resume and visible, so views and adapters exist before any
        // click.
        MoreWallpaperActivity hub = Robolectric.buildActivity(MoreWallpaperActivity.class).setup().get();
        tapFirst(hub, R.id.rvColorList);
        Intent gradient = next();
        assertEquals(CustomizeActivity.class.getName(), gradient.getComponent().getClassName());
        // The default of 0 means an absent extra fails this check just as a wrong value would.
        assertEquals(1, gradient.getIntExtra("isColor", 0));
        // The tap leaves the tapped item's drawable id in a static field, here the first gradient
        // image.
        assertEquals(R.drawable.ic_gradient_bg_1, LauncherHelper.wallpaperRequestCode);

        tapFirst(hub, R.id.rvWeatherList);
        Intent image = next();
        assertEquals(CustomizeActivity.class.getName(), image.getComponent().getClassName());
        // A default of -1 tells an explicit crop of 0 apart from a missing extra.
        assertEquals(0, image.getIntExtra("crop", -1));
        assertEquals(R.drawable.ic_img_bg_1, LauncherHelper.wallpaperRequestCode);

        // Opening the colour section shows the single list with 18 entries, and switching to
        // weather reuses that same RecyclerView with 10.
        hub.findViewById(R.id.llcolor).performClick();
        RecyclerView single = hub.findViewById(R.id.rvSingleList);
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals(18, single.getAdapter().getItemCount());
        hub.findViewById(R.id.llweather).performClick();
        assertEquals(10, single.getAdapter().getItemCount());
        // Back from an open section returns to the scroll view instead of finishing the activity.
        hub.onBackPressed();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.scrollView).getVisibility());
        assertFalse(hub.isFinishing());

        // The theme row opens MoreBackgroundActivity with isFrom set to 1.
        hub.findViewById(R.id.lltheme).performClick();
        Intent theme = next();
        assertEquals(MoreBackgroundActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals(1, theme.getIntExtra("isFrom", 0));
    }

    /**
     * Answers the gallery chooser that the screen opened with a width x height image, then the crop
     * screen that follows with the same image.
     */
    static void pickAndCrop(Activity screen, int width, int height) throws Exception {
        // The chooser is read as a pending for-result intent, and that same object is handed back
        // to receiveResult so the request code matches.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Writes a real PNG of the requested size into the cache directory, so the returned URI
        // points to decodable image data.
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop result names the picked file as its output, so the cropped image keeps the
        // given width and height.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
    }

    @Test
    public void galleryPickIsCroppedThenCustomised() throws Exception {
        MoreWallpaperActivity hub = Robolectric.buildActivity(MoreWallpaperActivity.class).setup().get();
        // The gallery row starts the chooser for result, which pickAndCrop answers with a 90x160
        // image.
        hub.findViewById(R.id.llgallery).performClick();
        pickAndCrop(hub, 90, 160);
        Intent customise = next();
        assertEquals(CustomizeActivity.class.getName(), customise.getComponent().getClassName());
        // A crop of 1 here, against 0 for a list image.
        assertEquals(1, customise.getIntExtra("crop", 0));
        // Expects 45 pixels, half the 90-pixel width handed back by the crop.
        assertEquals(45, LauncherHelper.wallpaperBitmap.getWidth());
    }
}
