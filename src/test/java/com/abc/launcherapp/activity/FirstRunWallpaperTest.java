/*
 * These tests cover the first-run wallpaper screen. Its next button sets the image shown in the
 * pager as the wallpaper and picks the next screen by the permissions held. Without the overlay
 * permission it opens Permission1Activity. With the overlay but no notification access it opens
 * Permission2Activity, and with both it opens MainActivity. next clicks a view and reads back the
 * class of the activity it started.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.viewpager2.widget.ViewPager2;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.MyNotificationServiceCustom;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The first-run wallpaper screen sets the shown image and hands on by the permissions held. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WallpaperActivity open() {
        return Robolectric.buildActivity(WallpaperActivity.class).setup().get();
    }

    /**
     * Reads the next started activity, so a click that starts nothing fails with a
     * NullPointerException.
     */
    private String next(WallpaperActivity screen, int clickedView) {
        screen.findViewById(clickedView).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nextSetsTheShownImageAndAsksForTheOverlayFirst() {
        WallpaperActivity screen = open();
        ViewPager2 pager = screen.findViewById(R.id.viewPagerImageSlider);
        // scrolling near the end doubles the carousel; page 12 shows the third image again
        pager.setCurrentItem(9, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.setCurrentItem(12, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, pager.getCurrentItem());

        assertEquals(Permission1Activity.class.getName(), next(screen, R.id.activity_next));
        // The wallpaper must be the drawable resource of the page shown, ic_img_bg_3, and the
        // screen must finish.
        assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(R.drawable.ic_img_bg_3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheOverlayHeldNextAsksForNotificationAccess() {
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Permission2Activity.class.getName(), next(open(), R.id.activity_next));
    }

    @Test
    public void withBothPermissionsHeldNextOpensTheSettingsHub() {
        ShadowSettings.setCanDrawOverlays(true);
        // Notification access counts as held once the service's flattened component name is listed
        // in enabled_notification_listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationServiceCustom.class).flattenToString());
        assertEquals(MainActivity.class.getName(), next(open(), R.id.activity_next));
    }

    @Test
    public void skipAsksForNotificationAccessAndMoreOpensTheBackgroundList() {
        // Skip goes to the notification-access screen even without the overlay permission, while
        // more opens the background list with isFrom 0; the -1 default would expose a missing
        // extra.
        assertEquals(Permission2Activity.class.getName(), next(open(), R.id.tvSkip));
        WallpaperActivity screen = open();
        screen.findViewById(R.id.tvMore).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreBackgroundActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(0, more.getIntExtra("isFrom", -1));
    }
}
