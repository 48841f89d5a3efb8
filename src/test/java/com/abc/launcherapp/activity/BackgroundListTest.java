/*
 * These tests start MoreBackgroundActivity with an "isFrom" extra that decides what a tap on a
 * background does. isFrom 0 sets the system wallpaper and closes the list; isFrom 1 hands the
 * image to CustomizeActivity. The list comes from asset JSON and its images load in the
 * background, so settle alternates looper time with real sleeps until the activity finishes or the
 * rounds run out.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The background list from the asset JSON; a tap sets the wallpaper or opens the customiser. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundListTest {

    private static MoreBackgroundActivity open(int isFrom) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreBackgroundActivity.class).putExtra("isFrom", isFrom);
        MoreBackgroundActivity list = Robolectric.buildActivity(MoreBackgroundActivity.class, intent).setup().get();
        settle(list, 20);
        return list;
    }

    /**
     * Each round advances the main looper 200 ms and sleeps 50 ms so background image loads can
     * post back; 20 rounds give at most 4 s of looper time and 1 s of real time.
     */
    private static void settle(MoreBackgroundActivity list, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !list.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * The list must hold exactly four backgrounds; the click goes to the first row's image view,
     * not to the row itself.
     */
    private static void tapFirst(MoreBackgroundActivity list) {
        RecyclerView rv = list.findViewById(R.id.rvSingleList);
        assertEquals(4, rv.getAdapter().getItemCount());
        rv.getChildAt(0).findViewById(R.id.iv_image).performClick();
    }

    @Test
    public void tapSetsTheWallpaperAndCloses() throws Exception {
        // With isFrom 0, the tap must end with a bitmap set as the system wallpaper and the list
        // finishing; 40 rounds leave time for decoding and setting it.
        MoreBackgroundActivity list = open(0);
        tapFirst(list);
        settle(list, 40);
        assertNotNull(shadowOf(WallpaperManager.getInstance(list)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aTapBeforeTheImageHasLoadedIsIgnored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreBackgroundActivity.class);
        MoreBackgroundActivity list = Robolectric.buildActivity(MoreBackgroundActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSingleList);
        ImageView first = rv.getChildAt(0).findViewById(R.id.iv_image);
        // Glide may already have delivered the image during setup; the tap must meet none.
        first.setImageDrawable(null);
        first.performClick();
        assertFalse(list.isFinishing());
    }

    @Test
    public void fromTheHubATapOpensTheCustomiserAndBothBacksClose() throws Exception {
        // With isFrom 1, the tap stores the bitmap in LauncherHelper.wallpaperBitmap and opens
        // CustomizeActivity with crop set to 1.
        MoreBackgroundActivity list = open(1);
        tapFirst(list);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomizeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("crop", 0));
        assertNotNull(LauncherHelper.wallpaperBitmap);

        // Both the on-screen back view and the system back must finish the list, so each is
        // checked on its own instance.
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
        MoreBackgroundActivity other = open(1);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
