/*
 * Runs the lock screen under Robolectric: saved preferences pick a passcode or a pattern, starting
 * the watcher service and sending screen-off makes it start LockScreenService, and that service's
 * overlay is then unlocked by a swipe, the keypad or a pattern. Before each test the statics of
 * the lock, the receiver, the toggles and the launcher are reset, the overlay permission is
 * granted and the choreographer is paused, so time moves only through idle(ms). The helpers touch
 * the lock layer's views directly and step the clock while animations run. Further tests cover
 * swiping notifications off the lock, receiver counts, stopping animations on touch, and removing
 * the window when the service is destroyed.
 */
package com.abc.launcherapp.LockScreen.theme;

import static com.abc.launcherapp.Touches.drawPattern;
import static com.abc.launcherapp.Touches.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.launcherapp.activity.SetLauncherActivity;

import java.util.Arrays;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.LockScreenHelper;
import app.launcher.utils.QuickToggles;
import app.lockscreen.ActiveLockReceiver;
import model.AppInfo;
import model.NotificationInfo;

/** With the lock on and the overlay permission, screen-off shows the lock; a code, pattern or swipe unlocks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockScreenTest.DeviceWallpaper.class, qualifiers = "w360dp-h780dp")
public class LockScreenTest {
    /** A device hands out the wallpaper it holds (or its default one) as a drawable; Robolectric's shadow gives null. */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // Uses the bitmap set for the system flag if there is one, else a blank 1×1 bitmap, so
            // this method never returns null.
            Bitmap held = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                    held != null ? held : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
    }

    /**
     * Robolectric makes a new application for each test, and JUnit a new test object, so this
     * field always holds the current application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // a fresh process: no lock yet, and no launcher screen has run
        LockScreenService.lockView = null;
        ActiveLockReceiver.lockShown = false;
        QuickToggles.activity = null;
        SetLauncherActivity.slidingPanel = null;
        ShadowSettings.setCanDrawOverlays(true);
        // frames wait for the clock, so the lock's endlessly repeating hint animation can't spin idle()
        ShadowChoreographer.setPaused(true);
    }

    /** Lets time pass frame by frame (a paused choreographer draws one frame per clock step). */
    private void idle(long ms) {
        // Steps in 16 ms slices so that one frame passes per step: idle(10) still runs one step,
        // and idle(100) runs seven (t = 0, 16, … 96).
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Turns the watcher on, sends screen-off and returns the lock service that the receiver started. */
    private LockScreenService lockOnScreenOff(String code, String pattern) {
        // An empty code or pattern also turns its flag off: ("", "0367") stores SPASSCODE false
        // and sb_simple_pattern true. commit writes at once, so the services read the new values.
        app.getSharedPreferences("lockscreen_setting", Context.MODE_PRIVATE).edit()
                .putString("pass_code", code).putBoolean("SPASSCODE", !code.isEmpty())
                .putString("Pattern_CODE", pattern).putBoolean("sb_simple_pattern", !pattern.isEmpty()).commit();
        LockScreenHelper.startLockService(app);
        // The start request is only recorded by Robolectric, so the test creates the watcher from
        // that intent and starts it itself (no flags, start id 1).
        Intent watcher = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ActiveLockService.class, watcher).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        // The screen-off receiver's start request must be the next one recorded, and it must name
        // LockScreenService.
        Intent lock = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), lock.getComponent().getClassName());
        LockScreenService service = Robolectric.buildService(LockScreenService.class, lock).create().startCommand(0, 1).get();
        idle(100);
        assertNotNull(LockScreenService.lockView);
        assertEquals(View.VISIBLE, LockScreenService.lockView.getVisibility());
        return service;
    }

    /** Drags the bottom strip up by the given distance and lets go there. */
    private void swipeUp(LockScreenService service, float by) {
        View strip = service.lockLayer.bottomView;
        // Presses 50 px below the lock layer's touchStartY.
        float y = service.lockLayer.touchStartY + 50;
        touch(strip, MotionEvent.ACTION_DOWN, 160, y);
        // A single move, then the finger lifts at the same point; the tests swipe 150 px before
        // typing or drawing.
        touch(strip, MotionEvent.ACTION_MOVE, 160, y - by);
        touch(strip, MotionEvent.ACTION_UP, 160, y - by);
        idle(100);
    }

    private void type(LockScreenService service, String code) {
        ViewGroup keypad = service.lockLayer.passcodePanel.passCodeGrid;
        for (char c : code.toCharArray()) {
            // Keypad children 0–8 hold the digits 1–9 and child 10 holds 0, so "120456" touches
            // children 0, 1, 10, 3, 4, 5. A touch-down at (1, 1) in each key is enough.
            touch(keypad.getChildAt(c == '0' ? 10 : c - '1'), MotionEvent.ACTION_DOWN, 1, 1);
        }
        idle(500); // a wrong code shakes, then clears the dots
    }

    private void draw(LockScreenService service, int... cells) {
        drawPattern(service.lockLayer.patternPanel.patternView, cells);
        idle(500);
    }

    private static int lockShown() {
        return LockScreenService.lockView.getVisibility();
    }

    @Test
    public void screenOffShowsTheLockOverTheWallpaperAndOnlyTheRightPasscodeUnlocks() throws Exception {
        Bitmap wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
        LockScreenService service = lockOnScreenOff("120456", "");
        // sameAs compares pixels, so the lock's background shows the wallpaper that
        // DeviceWallpaper hands out.
        assertTrue(wallpaper.sameAs(((BitmapDrawable) LockScreenService.lockView.getBackground()).getBitmap()));

        swipeUp(service, 150);
        // The last digit is one off (7 for 6), so the lock has to stay up.
        type(service, "120457");
        assertEquals(View.VISIBLE, lockShown());
        type(service, "120456");
        assertEquals(View.INVISIBLE, lockShown());
    }

    @Test
    public void afterBootTheWatcherAndTheLockStart() {
        // No preferences are set; the boot broadcast alone starts the watcher and then the lock,
        // in that order.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(10);
        assertEquals(ActiveLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent lock = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), lock.getComponent().getClassName());
        Robolectric.buildService(LockScreenService.class, lock).create().startCommand(0, 1);
        assertEquals(View.VISIBLE, lockShown());
    }

    @Test
    public void theStoredPatternUnlocks() {
        LockScreenService service = lockOnScreenOff("", "0367");
        swipeUp(service, 150);
        // This pattern differs from the stored one, so the lock stays up.
        draw(service, 0, 0, 1, 1);
        assertEquals(View.VISIBLE, lockShown());
        draw(service, 0, 0, 1, 0, 2, 0, 2, 1);
        assertEquals(View.INVISIBLE, lockShown());
    }

    @Test
    public void withNoCodeTheLockFollowsTheSwipeAndGoesOnRelease() {
        LockScreenService service = lockOnScreenOff("", "");
        View strip = service.lockLayer.bottomView;
        float y = service.lockLayer.touchStartY + 50;
        touch(strip, MotionEvent.ACTION_DOWN, 160, y);
        // A move with no release: after a second the lock has followed the finger to y = −200,
        // give or take half a pixel.
        touch(strip, MotionEvent.ACTION_MOVE, 160, y - 200);
        idle(1000);
        assertEquals(-200, LockScreenService.lockView.getY(), 0.5);
        assertEquals(View.VISIBLE, lockShown());
        touch(strip, MotionEvent.ACTION_UP, 160, y - 200);
        idle(1000);
        assertEquals(View.INVISIBLE, lockShown());
    }

    @Test
    public void eachScreenOffRebuildsThePageWithoutPilingUpReceivers() {
        LockScreenService service = lockOnScreenOff("", "");
        // Counts the receivers after the first page. A second screen-off and a second start of the
        // same service (start id 2) must leave the count unchanged.
        int registered = shadowOf(app).getRegisteredReceivers().size();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertEquals(registered, shadowOf(app).getRegisteredReceivers().size());
    }

    private static NotificationInfo note(String pkg) {
        // Package and label are both pkg; the tests make separate objects for the flat list and
        // the grouped list.
        NotificationInfo note = new NotificationInfo();
        note.appInfo = new AppInfo();
        note.appInfo.pName = pkg;
        note.appInfo.appName = pkg;
        return note;
    }

    /** Swipes the card at the given row of the lock's notification list off to the right. */
    private void swipeAway(int row) {
        RecyclerView list = LockScreenService.lockView.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.rvNotificationList);
        View card = list.getChildAt(row);
        float y = card.getTop() + card.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, 20, y);
        // Sixteen moves, 20 px apart, from x = 40 to 340, at the card's middle height.
        for (int x = 40; x <= 340; x += 20) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, 340, y);
        idle(1000);
    }

    @Test
    public void swipingANotificationAwayDropsThatAppsEntry() {
        NotificationInfo mail = note("mail"), chat = note("chat"), mailGroup = note("mail"), chatGroup = note("chat");
        LauncherHelper.notifications.clear();
        LauncherHelper.notifications.addAll(Arrays.asList(mail, chat));
        LauncherHelper.groupedNotifications.clear();
        // Groups are in the order chat, mail, so swiping row 0 has to take chat out of both lists
        // and leave only mail's entries.
        LauncherHelper.groupedNotifications.addAll(Arrays.asList(chatGroup, mailGroup));
        lockOnScreenOff("", "");
        swipeAway(0);
        assertEquals(Arrays.asList(mail), LauncherHelper.notifications);
        assertEquals(Arrays.asList(mailGroup), LauncherHelper.groupedNotifications);
    }

    @Test
    public void swipingALaterGroupAwayWhileAnotherAppsNotificationIsAlreadyGone() {
        // chat's app took its notification back; the groups are rebuilt only when a launcher list shows them
        NotificationInfo mail = note("mail"), mailGroup = note("mail"), chatGroup = note("chat");
        LauncherHelper.notifications.clear();
        LauncherHelper.notifications.add(mail);
        LauncherHelper.groupedNotifications.clear();
        LauncherHelper.groupedNotifications.addAll(Arrays.asList(chatGroup, mailGroup));
        lockOnScreenOff("", "");
        // Row 1 is mail's group. Since notifications holds only mail, removing it empties that
        // list, while chat's old group stays in groupedNotifications.
        swipeAway(1);
        assertTrue(LauncherHelper.notifications.isEmpty());
        assertEquals(Arrays.asList(chatGroup), LauncherHelper.groupedNotifications);
    }

    @Test
    public void aTouchStopsTheHomeHintsIntroChain() {
        LockScreenService service = lockOnScreenOff("", "");
        idle(600); // the hint is sliding up now
        float y = service.lockLayer.touchStartY + 50;
        touch(service.lockLayer.bottomView, MotionEvent.ACTION_DOWN, 160, y);
        // A touch-down alone must stop the logo fade and, 1.2 s later, the hint fade must not have
        // started either.
        assertFalse(service.lockLayer.logoFadeAnimator.isStarted());
        idle(1200);
        assertFalse(service.lockLayer.hintFadeAnimator.isStarted());
    }

    @Test
    public void theOverlayLeavesTheWindowWithItsService() {
        LockScreenService service = lockOnScreenOff("", "");
        View overlay = LockScreenService.lockView;
        // The shadow window manager lists the views added as windows, so the overlay's window can
        // be checked before and after destroy.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(overlay));
        service.onDestroy();
        assertFalse(windows.getViews().contains(overlay));
    }
}
