/*
 * Tests the floating assistive button service. Setting it up adds the button to the window
 * manager, and a click shows its popup menu. The menu rows toggle the torch, step the music
 * volume, open the camera app or the launcher's control centre, and route global actions through
 * AccessibilityServiceExt once settings enable it. Every service a test builds is kept in a list
 * so @After can cancel its Timer. Because the menu's dismissal runs on that Timer, tests that
 * check dismissal sleep in real time before idling the main looper.
 */
package com.abc.launcherapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.activity.HomeApps;
import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.slideuplayout.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The floating button, its menu and the menu's actions. */
@RunWith(RobolectricTestRunner.class)
public class AssistiveTouchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every service built here, including those not made through start(), so their timers
     * can be cancelled.
     */
    private final List<AssistiveTouchService> started = new ArrayList<>();

    /** The menu's Timer thread would post into the next test's main looper. */
    @After
    public void stopTimers() {
        // A service reaches this loop only if its test added it to started.
        for (AssistiveTouchService service : started) service.timer.cancel();
    }

    private AssistiveTouchService start() {
        // setupService runs the service's create and start-command steps, which attach the
        // floating button.
        AssistiveTouchService service = Robolectric.setupService(AssistiveTouchService.class);
        started.add(service);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The button must already be attached through WindowManager, and a click on it must show
        // the popup, which is the state every menu test starts from.
        assertTrue(windows.getViews().contains(service.floatingButton));
        service.floatingButton.performClick();
        assertTrue(service.popupWindow.isShowing());
        return service;
    }

    /** Waits for the menu's Timer to hand its dismiss message to the main thread. */
    private static void awaitTimer() throws InterruptedException {
        // Sleeps in real time because the Timer runs on its own thread, outside the paused looper
        // clock; the 200 ms idle then runs the message it posted.
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void torchAndVolumeActAndTheMenuStillCloses() throws Exception {
        // Declares a flash and a camera with id 0 so the torch can be toggled, and sets music
        // volume to 5 so one step up gives 6 and two steps down give 4.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        AssistiveTouchService service = start();
        // The device row shows the rel2 panel that holds the flash and volume controls.
        service.menuView.findViewById(R.id.device).performClick();
        assertTrue(service.menuView.findViewById(R.id.rel2).isShown());
        service.menuView.findViewById(R.id.Flash).performClick();
        // Idles so torch work posted to the main looper runs before the torch mode is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        service.menuView.findViewById(R.id.Flash).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        service.menuView.findViewById(R.id.volumeup).performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        service.menuView.findViewById(R.id.volumedown).performClick();
        service.menuView.findViewById(R.id.volumedown).performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // after the torch, the control-centre action still dismisses the menu and opens the launcher
        service.menuView.findViewById(R.id.backarrow).performClick();
        service.menuView.findViewById(R.id.controcenter).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetLauncherActivity.class.getName(), next.getComponent().getClassName());
        awaitTimer();
        assertFalse(service.popupWindow.isShowing());
        // Built from the control centre intent, the launcher must show its control centre frame,
        // expand the static sliding panel and clear the service's openControlCenter flag.
        SetLauncherActivity home = Robolectric.buildActivity(SetLauncherActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, home.controlCenterFrame.getVisibility());
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, SetLauncherActivity.slidingPanel.getPanelState());
        assertFalse(AssistiveTouchService.openControlCenter);
    }

    @Test
    public void cameraOpensTheCameraAppAndWithoutOneNothing() {
        AssistiveTouchService service = start();
        // With no app that handles image capture, the camera row starts nothing.
        service.menuView.findViewById(R.id.QuickSettings).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName camera = new ComponentName("com.test.camera", "com.test.camera.Main");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // After a package with an IMAGE_CAPTURE filter is installed through HomeApps.install, the
        // same row must start com.test.camera.Main.
        HomeApps.install("com.test.camera", "Camera", ApplicationInfo.CATEGORY_UNDEFINED, capture);
        service.menuView.findViewById(R.id.QuickSettings).performClick();
        assertEquals(camera, shadowOf(app).getNextStartedActivity().getComponent());
    }

    /** A touch at a screen point, over the button's middle (the button moves with the finger). */
    private static MotionEvent touch(int action, float rawX, float rawY) {
        // Builds the event at the screen point, then shifts only its local coordinates to (20,
        // 20), so getRawX and getRawY keep the screen point.
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
        event.offsetLocation(20 - rawX, 20 - rawY);
        return event;
    }

    @Test
    public void aDragSnapsToTheEdgeWithoutOpeningTheMenu() {
        AssistiveTouchService service = Robolectric.setupService(AssistiveTouchService.class);
        started.add(service);
        // Down at (200, 250), then move and up at (60, 240) make a 140-pixel drag to the left;
        // after 300 ms of looper time the window x must be 0.
        service.floatingButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 250));
        service.floatingButton.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 240));
        service.floatingButton.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 240));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, service.windowParams.x);
        // A drag must either never create the popup or leave it hidden, and either outcome passes.
        assertTrue(service.popupWindow == null || !service.popupWindow.isShowing());
    }

    @Test
    public void globalActionsGoToTheAccessibilityServiceOnceItIsOn() {
        // Registers an activity for the accessibility settings action so the intent the recent row
        // starts can resolve.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "AccessibilitySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), settings);
        AssistiveTouchService service = start();
        // While the accessibility service is off, the recent row sends the user to accessibility
        // settings.
        service.menuView.findViewById(R.id.recent).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Marks AccessibilityServiceExt as enabled in secure settings and connects it; after that,
        // the recent and lock rows must perform GLOBAL_ACTION_RECENTS and then
        // GLOBAL_ACTION_LOCK_SCREEN on it, in that order.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityServiceExt.class.getName());
        AccessibilityServiceExt ext = Robolectric.buildService(AccessibilityServiceExt.class).create().get();
        ext.onServiceConnected();
        service.menuView.findViewById(R.id.recent).performClick();
        service.menuView.findViewById(R.id.LockScrenn).performClick();
        assertEquals(java.util.Arrays.asList(AccessibilityService.GLOBAL_ACTION_RECENTS,
                AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(ext).getGlobalActionsPerformed());
        ext.onDestroy();
    }
}
