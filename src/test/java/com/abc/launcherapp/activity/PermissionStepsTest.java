/*
 * Tests the two onboarding permission screens: the overlay step hands on to the
 * notification-access step, and that step hands on to MainActivity. Each step's OK button opens
 * the matching system settings screen. On resume, once the permission is granted, the step starts
 * the next screen and finishes. Grants are simulated through ShadowSettings for overlays, and for
 * notifications by writing the listener component into the enabled_notification_listeners secure
 * setting.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.MyNotificationServiceCustom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The overlay and notification-access steps open their settings and hand on once granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStepsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void settingsAppAndCamera() {
        Permission1Activity.overlayPermissionGranted = true; // a static: a new process starts with it set
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Notification access starts empty, so no listener counts as enabled until
        // grantNotificationAccess writes one.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Registers a settings activity for the overlay intent carrying this package's URI, so
        // that intent resolves to an activity.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Overlay";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + app.getPackageName())), settings);
    }

    /**
     * Marks this app's listener service as enabled by writing its flattened component name into
     * the secure setting.
     */
    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationServiceCustom.class).flattenToString());
    }

    /**
     * Returns the class name of the next started activity. If none was started, getComponent is
     * called on null and throws.
     */
    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void overlayStepOpensItsSettingsAndHandsOnAfterTheGrant() {
        ActivityController<Permission1Activity> step = Robolectric.buildActivity(Permission1Activity.class).setup();
        step.get().findViewById(R.id.activity_permission_tvOk).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        // Granting the overlay and then pausing and resuming the step drives the hand-off to
        // Permission2Activity.
        ShadowSettings.setCanDrawOverlays(true);
        step.pause().resume();
        assertEquals(Permission2Activity.class.getName(), nextScreen());
        // Only one screen is started by the hand-off.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(step.get().isFinishing());
    }

    @Test
    public void overlayAlreadyHeldGoesStraightOnOnce() {
        ShadowSettings.setCanDrawOverlays(true);
        grantNotificationAccess();
        // With both permissions already held, the overlay step goes straight to MainActivity and
        // passes over Permission2Activity.
        Robolectric.buildActivity(Permission1Activity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationStepOpensItsSettingsAndHandsOnAfterTheGrant() {
        ActivityController<Permission2Activity> step = Robolectric.buildActivity(Permission2Activity.class).setup();
        step.get().findViewById(R.id.activity_permission_tvOk).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        grantNotificationAccess();
        step.pause().resume();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(step.get().isFinishing());
    }

    @Test
    public void notificationAccessAlreadyHeldGoesStraightOn() {
        grantNotificationAccess();
        Robolectric.buildActivity(Permission2Activity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void skippingNotificationAccessOpensTheSettingsHub() {
        Permission2Activity step = Robolectric.buildActivity(Permission2Activity.class).setup().get();
        // Skipping reaches MainActivity without notification access.
        step.findViewById(R.id.tvSkip).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(step.isFinishing());
    }
}
