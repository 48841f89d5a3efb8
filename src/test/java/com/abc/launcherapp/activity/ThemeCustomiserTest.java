/*
 * Tests CustomizeActivity, which previews a wallpaper with filters and clock and date text. open()
 * seeds LauncherHelper.wallpaperBitmap with a green 90 by 160 bitmap and passes theme id "7" and
 * crop 1 in the intent. Done followed by set saves a theme row pointing to an image file, sets the
 * system wallpaper and finishes. A gallery pick is cropped into the preview and the 11 filtered
 * versions are rebuilt. A swipe steps through the filtered bitmaps, and a chosen font is stored in
 * ThemePrefs and shown on the date text.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.renderscript.RenderScript;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRenderScript;
import org.robolectric.shadows.ShadowDialog;

import app.launcher.db.ThemeDatabaseHelper;
import app.launcher.utils.LauncherHelper;
import app.prefs.ThemePrefs;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The theme customiser saves a theme row, sets the wallpaper and closes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeCustomiserTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CustomizeActivity open() {
        // The green fill lets later checks find the image in the wallpaper and in the saved file
        // by reading one pixel.
        Bitmap image = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        LauncherHelper.wallpaperBitmap = image;
        LauncherHelper.themeConfig = null; // a static left by an earlier test's application
        // The database is later queried by this theme id, "7".
        Intent intent = new Intent(app, CustomizeActivity.class).putExtra("crop", 1).putExtra("themeId", "7");
        return Robolectric.buildActivity(CustomizeActivity.class, intent).setup().get();
    }

    @Test
    public void doneStoresTheThemeSetsTheWallpaperAndCloses() throws Exception {
        CustomizeActivity customiser = open();
        // The customiser makes 11 filtered bitmaps from the source image.
        assertEquals(11, customiser.filteredBitmaps.size());
        customiser.findViewById(R.id.txtDone).performClick();
        // Done shows a dialog, and its set option starts the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.activity_set).performClick();
        // Each round idles the main looper by 200 ms and then sleeps 50 ms of real time, so work
        // on the looper and elsewhere can both progress. At most 50 rounds run, about 10 s of
        // looper time and 2.5 s of real time, stopping once the activity finishes.
        for (int i = 0; i < 50 && !customiser.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(customiser.isFinishing());
        // The shadow WallpaperManager keeps the bitmap set for the system flag.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.GREEN, wallpaper.getPixel(5, 5));
        // The stored row points to an image file whose decoded pixel is still green.
        try (Cursor row = new ThemeDatabaseHelper(app).getReadableDatabase()
                .query("Stored_THEMEDATA", null, "THEME_ID = ?", new String[]{"7"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            String path = row.getString(row.getColumnIndexOrThrow("THEME_IMAGE"));
            assertEquals(Color.GREEN, BitmapFactory.decodeFile(path).getPixel(5, 5));
        }
        // isSaving is still true after the save completes.
        assertTrue(LauncherHelper.isSaving);
    }

    @Test
    public void galleryImageIsCroppedIntoThePreview() throws Exception {
        CustomizeActivity customiser = open();
        customiser.findViewById(R.id.iv_gallery).performClick();
        // 45 and 80 are the crop size passed to pickAndCrop, and the width checks below confirm
        // the 45.
        WallpaperHubTest.pickAndCrop(customiser, 45, 80);
        assertEquals(45, customiser.currentBitmap.getWidth());
        assertEquals(11, customiser.filteredBitmaps.size());
        assertEquals(45, ((BitmapDrawable) customiser.ivImage.getDrawable()).getBitmap().getWidth());
        // After the filters are rebuilt, the RenderScript context used last must be destroyed.
        RenderScript lastContext = customiser.renderScriptFilters.renderScript;
        assertTrue(((ShadowRenderScript) Shadow.extract(lastContext)).isDestroyed());
    }

    /** A horizontal fling across the preview, from fromX to toX. */
    private static void swipe(CustomizeActivity customiser, float fromX, float toX) {
        // All three events share down time t, are 20 ms apart and sit at y 300.
        long t = SystemClock.uptimeMillis();
        customiser.rlMain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        customiser.rlMain.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        customiser.rlMain.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void swipingLeftThenRightStepsBackToTheOriginal() {
        CustomizeActivity customiser = open();
        // A right-to-left swipe shows filter 1, and the reverse swipe returns to filter 0.
        // assertSame checks the exact bitmap objects, not equal pixels.
        swipe(customiser, 300, 20);
        assertSame(customiser.filteredBitmaps.get(1), ((BitmapDrawable) customiser.ivImage.getDrawable()).getBitmap());
        swipe(customiser, 20, 300);
        assertSame(customiser.filteredBitmaps.get(0), ((BitmapDrawable) customiser.ivImage.getDrawable()).getBitmap());
    }

    @Test
    public void aChosenClockFontIsStoredAndPreviewed() {
        CustomizeActivity customiser = open();
        // Colour and font 1 go to the clock (txtTimeFormat), 2 to the date (txtTime): the clock is
        // the large text.
        assertTrue(customiser.txtTimeFormat.getTextSize() > customiser.txtTime.getTextSize());
        // rlDay opens the font dialog. Font 3 goes to the date text txtTime and is saved as the
        // second typeface name.
        customiser.findViewById(R.id.rlDay).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        fonts.findViewById(R.id.txtfont3).performClick();
        assertEquals("jura_bold", new ThemePrefs(app).getSecondTypefaceName());
        assertEquals(ResourcesCompat.getFont(app, R.font.jura_bold), ((TextView) customiser.findViewById(R.id.txtTime)).getTypeface());
    }
}
