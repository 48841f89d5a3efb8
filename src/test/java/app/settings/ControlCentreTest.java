package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import com.abc.launcherapp.activity.HomeApps;
import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.qrcodescanner.ActivityQrCodeReader;
import com.abc.launcherapp.view.BoxedVertical;

import java.lang.reflect.Field;

/** The control centre pulled down on the right half toggles the device and opens its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class ControlCentreTest {
    /** The current test's application (a static field would keep the first test's). */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void allowWriteSettings(boolean allowed) {
        ((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app().getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** The home screen with the control centre pulled down. */
    static SetLauncherActivity openControlCentre() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app().getPackageName());
        SetLauncherActivity home = Robolectric.buildActivity(SetLauncherActivity.class, intent).setup().get();
        NotificationCentreTest.idle();
        NotificationCentreTest.drag(SetLauncherActivity.slidingPanel, 300, 10, 300, 400);
        assertEquals(View.VISIBLE, home.controlCenterFrame.getVisibility());
        assertEquals(View.GONE, home.notificationFrame.getVisibility());
        return home;
    }

    /** The screen a tap on the view starts. */
    static Intent startedBy(View view) {
        HomeApps.drainStarted();
        view.performClick();
        NotificationCentreTest.idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The value a slider shows (it keeps it to itself). */
    static int sliderValue(BoxedVertical slider) throws Exception {
        Field value = BoxedVertical.class.getDeclaredField("value");
        value.setAccessible(true);
        return value.getInt(slider);
    }

    static ControlCenterFragment controls(SetLauncherActivity home) {
        return (ControlCenterFragment) home.getSupportFragmentManager().findFragmentById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.controlCenterFrame);
    }

    @Test
    public void togglesChangeTheDeviceAndShortcutsOpenApps() throws Exception {
        allowWriteSettings(false);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        HomeApps.install("com.test.calculator", "Calculator", ApplicationInfo.CATEGORY_UNDEFINED, HomeApps.mainWith(Intent.CATEGORY_APP_CALCULATOR));
        SetLauncherActivity home = openControlCentre();
        ControlCenterFragment controls = controls(home);
        // The panel's corner tiles, the QR scanner among them, are whole on the host's 320 dp screen.
        int screen = home.getWindow().getDecorView().getWidth();
        for (View tile : new View[]{controls.imgAirplaneMode, controls.imgBluetooth, controls.imgFlashlight, controls.imgQrScanner, controls.imgBattery}) {
            int[] at = new int[2];
            tile.getLocationInWindow(at);
            assertTrue(at[0] >= 0 && at[0] + tile.getWidth() <= screen);
        }

        // Write-settings access granted on the screen it opens reaches the control centre.
        Intent grant = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        allowWriteSettings(true);
        shadowOf(home).receiveResult(grant, Activity.RESULT_OK, null);
        // The brightness observer, and the volume one that hears every key below the settings URI.
        assertEquals(2, shadowOf(app().getContentResolver()).getContentObservers(Settings.System.getUriFor("screen_brightness")).size());

        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, startedBy(controls.imgWifi).getAction());

        controls.imgBluetooth.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(controls.imgBluetooth.isSelected());

        controls.imgFlashlight.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(controls.imgFlashlight.isSelected());

        // Dragging the brightness slider to its top writes full brightness.
        long t = SystemClock.uptimeMillis();
        controls.sliderBrightness.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, controls.sliderBrightness.getHeight() / 2f, 0));
        controls.sliderBrightness.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        controls.sliderBrightness.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 0, 0));
        assertEquals(255, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));

        // A media volume changed elsewhere, which the system stores under its own key below the
        // settings URI, moves the volume slider.
        ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        app().getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        NotificationCentreTest.idle();
        assertEquals(9, sliderValue(controls.sliderVolume));

        assertEquals("com.test.calculator", startedBy(controls.imgCalculator).getComponent().getPackageName());
        assertEquals(ActivityQrCodeReader.class.getName(), startedBy(controls.imgQrScanner).getComponent().getClassName());
    }
}
