package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.AssistiveTouchService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.launcher.utils.LauncherHelper;

/** J23: each section's switch writes its pref; the touch switch starts and stops the service. */
@RunWith(RobolectricTestRunner.class)
public class AssistiveSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE);

    private AssetiveitemActivity open(String name) {
        LauncherHelper.assistiveTouchEnabled = false;
        LauncherHelper.notificationPanelEnabled = false;
        LauncherHelper.controlCenterEnabled = false;
        LauncherHelper.use12HourFormat = false;
        return Robolectric.buildActivity(AssetiveitemActivity.class,
                new Intent(app, AssetiveitemActivity.class).putExtra("name", name)).setup().get();
    }

    @After
    public void restoreDefaults() {
        LauncherHelper.assistiveTouchEnabled = LauncherHelper.notificationPanelEnabled = true;
        LauncherHelper.controlCenterEnabled = LauncherHelper.use12HourFormat = true;
    }

    @Test
    public void touchSwitchStartsAndStopsTheServiceOnlyWithOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(true);
        AssetiveitemActivity activity = open("Assetive_Touch");
        activity.findViewById(R.id.assetiveSwitch).performClick();
        assertEquals(AssistiveTouchService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("IS_ASSETIVE_TOUCh_ENABLED", false));

        activity.findViewById(R.id.assetiveSwitch).performClick();
        assertEquals(AssistiveTouchService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("IS_ASSETIVE_TOUCh_ENABLED", true));

        ShadowSettings.setCanDrawOverlays(false);
        activity.findViewById(R.id.assetiveSwitch).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(prefs.getBoolean("IS_ASSETIVE_TOUCh_ENABLED", false));
    }

    @Test
    public void panelSwitchesWriteTheirPrefs() {
        open("Notification").findViewById(R.id.chkBoxNotificationCenter).performClick();
        assertTrue(prefs.getBoolean("IS_NOTIFICATION_PANEL_ENABLED", false));
        assertTrue(LauncherHelper.notificationPanelEnabled);
        open("Control").findViewById(R.id.chkBoxControlCenter).performClick();
        assertTrue(prefs.getBoolean("IS_CONTROL_CENTER_PANEL_ENABLED", false));
        assertTrue(LauncherHelper.controlCenterEnabled);
    }

    @Test
    public void clockSwitchAsksForWriteSettingsThenWritesTheFormat() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        AssetiveitemActivity activity = open("Time");
        activity.findViewById(R.id.chkBoxTimeFormat).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertFalse(prefs.contains("IS_12_HOUR_FORMAT"));

        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(request, 0, null);
        assertEquals("12", Settings.System.getString(app.getContentResolver(), "time_12_24"));
        assertTrue(prefs.getBoolean("IS_12_HOUR_FORMAT", false));

        activity.findViewById(R.id.chkBoxTimeFormat).performClick();
        assertEquals("24", Settings.System.getString(app.getContentResolver(), "time_12_24"));
        assertFalse(prefs.getBoolean("IS_12_HOUR_FORMAT", true));
        assertEquals(app.getString(R.string.Time_Format1),
                ((android.widget.TextView) activity.findViewById(R.id.tvTimeFormat)).getText().toString());
    }

    @Test
    public void backClosesThePage() {
        AssetiveitemActivity activity = open("Control");
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
