package com.abc.launcherapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.service.AssistiveTouchService;

import base.BaseActivity;

import app.launcher.utils.LauncherHelper;
import app.prefs.ThemePrefs;
import app.actions.ActivityLauncher;

/**
 * One settings page with four toggles. The "name" extra chooses which section is shown. Each
 * toggle writes a LauncherHelper static and stores it in ThemePrefs.
 */
public class AssetiveitemActivity extends BaseActivity {
    public SwitchCompat assistiveSwitch, controlCenterSwitch;
    public SwitchCompat notificationSwitch, timeFormatSwitch;
    public ThemePrefs themePrefs;
    public TextView titleText, timeFormatText;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Handles the return from the write-settings permission page, request code 200. Without the
     * permission, the switch reverts to the stored value; with it, the switch state is saved and
     * applied.
     */
    @Override
    public final void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        if (i != 200) {
            return;
        }
        if (!Settings.System.canWrite(this)) {
            timeFormatSwitch.setChecked(LauncherHelper.use12HourFormat);
            return;
        }
        LauncherHelper.use12HourFormat = timeFormatSwitch.isChecked();
        // commit writes synchronously, so the value is stored before the system setting changes.
        themePrefs.editor.putBoolean("IS_12_HOUR_FORMAT", LauncherHelper.use12HourFormat);
        themePrefs.editor.commit();
        timeFormatSwitch.setChecked(LauncherHelper.use12HourFormat);
        if (LauncherHelper.use12HourFormat) {
            // "time_12_24" is the Settings.System key for clock format and takes the values "12"
            // or "24". Writing it needs the WRITE_SETTINGS grant checked above.
            Settings.System.putString(getContentResolver(), "time_12_24", "12");
            timeFormatText.setText(getString(R.string.Time_Format));
            return;
        }
        Settings.System.putString(getContentResolver(), "time_12_24", "24");
        timeFormatText.setText(getString(R.string.Time_Format1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainActivity.setLightStatusBar(AssetiveitemActivity.this , getColor(R.color.white));
        setContentView(R.layout.activity_assetiveitem);
        assistiveSwitch = findViewById(R.id.assetiveSwitch);
        controlCenterSwitch = findViewById(R.id.chkBoxControlCenter);
        notificationSwitch = findViewById(R.id.chkBoxNotificationCenter);
        timeFormatSwitch = findViewById(R.id.chkBoxTimeFormat);
        themePrefs = new ThemePrefs(this);
        titleText = findViewById(R.id.txtTitle);
        timeFormatText = findViewById(R.id.tvTimeFormat);
        if (AdsManager.interstitialLoader !=null){
            ViewGroup container = findViewById(R.id.container_native_view);
            AdsManager.InterstitialLoader.loadNativeAd(AdsManager.interstitialLoader, this, container);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Callers must supply a "name" extra. Any value other than the three handled below shows
        // the time-format section.
        String stringExtra = getIntent().getStringExtra("name");
        if (stringExtra.equals("Assetive_Touch")) {
            titleText.setText("Assertive Touch");
            findViewById(R.id.llTouch).setVisibility(View.VISIBLE);
            findViewById(R.id.llnotification).setVisibility(View.GONE);
            findViewById(R.id.llcontrol).setVisibility(View.GONE);
        } else if (stringExtra.equals("Notification")) {
            titleText.setText("Notification Center");
            findViewById(R.id.llTouch).setVisibility(View.GONE);
            findViewById(R.id.llnotification).setVisibility(View.VISIBLE);
            findViewById(R.id.llcontrol).setVisibility(View.GONE);
        } else if (stringExtra.equals("Control")) {
            titleText.setText("Control Touch");
            findViewById(R.id.llTouch).setVisibility(View.GONE);
            findViewById(R.id.llnotification).setVisibility(View.GONE);
            findViewById(R.id.llcontrol).setVisibility(View.VISIBLE);
        } else {

            titleText.setText("Time Format");
            findViewById(R.id.llTouch).setVisibility(View.GONE);
            findViewById(R.id.llnotification).setVisibility(View.GONE);
            findViewById(R.id.llcontrol).setVisibility(View.GONE);
            findViewById(R.id.lltimeformat).setVisibility(View.VISIBLE);
        }
        if (LauncherHelper.use12HourFormat) {
            timeFormatText.setText(getString(R.string.Time_Format));
        } else {
            timeFormatText.setText(getString(R.string.Time_Format1));
        }
        // Switch states are restored before any listener is attached, so restoring does not start
        // or stop services or rewrite prefs.
        notificationSwitch.setChecked(LauncherHelper.notificationPanelEnabled);
        controlCenterSwitch.setChecked(LauncherHelper.controlCenterEnabled);
        timeFormatSwitch.setChecked(LauncherHelper.use12HourFormat);
        assistiveSwitch.setChecked(LauncherHelper.assistiveTouchEnabled);
        assistiveSwitch.setOnCheckedChangeListener(new CompoundButton. OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The service's running state follows the switch: checking starts it and
                // unchecking stops it.
                Intent intent = new Intent(AssetiveitemActivity.this, AssistiveTouchService.class);
                if (isChecked && Settings.canDrawOverlays(AssetiveitemActivity.this)) {
                    AssetiveitemActivity.this.startService(intent);
                } else {
                    AssetiveitemActivity.this.stopService(intent);
                }
                LauncherHelper.assistiveTouchEnabled = isChecked;
                themePrefs.editor.putBoolean("IS_ASSETIVE_TOUCh_ENABLED", isChecked);
                themePrefs.editor.commit();
            }
        });
        controlCenterSwitch.setOnCheckedChangeListener(new CompoundButton. OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LauncherHelper.controlCenterEnabled = isChecked;
                themePrefs.editor.putBoolean("IS_CONTROL_CENTER_PANEL_ENABLED", isChecked);
                themePrefs.editor.commit();
            }
        });
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton. OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LauncherHelper.notificationPanelEnabled = isChecked;
                themePrefs.editor.putBoolean("IS_NOTIFICATION_PANEL_ENABLED", isChecked);
                themePrefs.editor.commit();
            }
        });
        // A click listener is used here rather than a checked-change listener. That way, the
        // setChecked calls below and in onActivityResult do not re-enter this handler.
        timeFormatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean canWrite = android.provider.Settings.System.canWrite(AssetiveitemActivity.this);
                Log.d("TAG", "Can Write Settings: " + canWrite);
                // Without the permission, the system grant page opens for this package. The result
                // arrives in onActivityResult with code 200, and the switch keeps its new state
                // until then.
                if (!canWrite) {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + AssetiveitemActivity.this.getPackageName()));
                    AssetiveitemActivity.this.startActivityForResult(intent, 200);
                }
                if (canWrite) {
                    LauncherHelper.use12HourFormat = timeFormatSwitch.isChecked();
                    themePrefs.editor.putBoolean("IS_12_HOUR_FORMAT", LauncherHelper.use12HourFormat);
                    themePrefs.editor.commit();
                    timeFormatSwitch.setChecked(LauncherHelper.use12HourFormat);
                    if (LauncherHelper.use12HourFormat) {
                        Settings.System.putString(AssetiveitemActivity.this.getContentResolver(), "time_12_24", "12");
                        timeFormatText.setText(getString(R.string.Time_Format));
                        return;
                    }
                    Settings.System.putString(AssetiveitemActivity.this.getContentResolver(), "time_12_24", "24");
                    timeFormatText.setText(getString(R.string.Time_Format1));
                }
            }
        });
    }

    /**
     * Gives outside callers a way to run the default back behaviour, since superOnBackPressed is
     * private.
     */
    public static void invokeSuperBackPressed(AssetiveitemActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Back does not finish directly. It loads an interstitial ad with an ActivityLauncher for this
     * activity instead.
     */
    @Override
    public final void onBackPressed() {
        AdsManager.showBackAd(this, new ActivityLauncher(this, 0));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
