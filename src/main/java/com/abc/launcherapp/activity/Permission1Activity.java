/*
 * Gate for the draw-over-other-apps permission. onCreate checks Settings.canDrawOverlays; when it
 * is held it passes Permission1ResumeCallback with 0 to an ad and returns without setting a
 * layout. Otherwise it shows the layout, where the toggle and the OK text both open this package's
 * overlay settings screen. When the user comes back, onResume checks again and, once the
 * permission is held, hands on with 1 instead.
 */
package com.abc.launcherapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

import app.launcher.utils.LauncherHelper;

import callbacks.Permission1ResumeCallback;

import colors.ColorHelper;

public class Permission1Activity extends BaseActivity {

    public TextView okText;
    public ToggleButton showOnLockToggle;
    /**
     * Static, so the value outlives this instance; onCreate sets it back to true before it checks
     * the grant.
     */
    public static boolean overlayPermissionGranted = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getColor(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();

            if (ColorHelper.isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }

            decor.setSystemUiVisibility(flags);
        }
        okText = findViewById(R.id.activity_permission_tvOk);

        // Check permissions
        int permissionsRequired = 0;

        // Overlay permission
        overlayPermissionGranted = true;
        // A missing permission sets the flag false and permissionsRequired to 1; when it is held
        // both keep their start values and the test below passes.
        if (!Settings.canDrawOverlays(this)) {
            overlayPermissionGranted = false;
            permissionsRequired = 1;
        } else if (!Settings.canDrawOverlays(this)) {
            permissionsRequired = 2;
            overlayPermissionGranted = false;
        }

        // If the overlay permission is granted -> continue flow
        if (permissionsRequired == 0 && overlayPermissionGranted) {
            AdsManager.showAdThen(this, new Permission1ResumeCallback(this, 0));
            return;
        }

        // Missing permission -> show UI
        setContentView(R.layout.activity_permission1);

        okText = findViewById(R.id.activity_permission_tvOk);
        showOnLockToggle = findViewById(R.id.toggle_show_on_lock);

        LauncherHelper.requestPermissionsIfNeeded(this);

        // When toggle turned ON -> open overlay permission settings
        showOnLockToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only turning the toggle on opens settings; unchecking does nothing, which lets
            // onResume uncheck it without a launch.
            if (isChecked) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // resolveActivity is null when no activity handles this action, and then the tap
                // does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // The result under 1252 is not read in this class; onResume checks the
                    // permission again when the user returns.
                    startActivityForResult(intent, 1252);
                }
            }
        });


        // When "OK" clicked -> open overlay settings
        okText.setOnClickListener(v -> {
            // Same intent as the toggle, so OK and the toggle lead to the same settings screen.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1252);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No layout: the permission was held in onCreate, which has already handed on.
        if (showOnLockToggle == null) return;
        // Unchecked first so the toggle shows the current state; the listener ignores false.
        showOnLockToggle.setChecked(false);
        if (Settings.canDrawOverlays(this)){
            // The listener is removed before checking, so setChecked(true) does not open settings
            // again.
            showOnLockToggle.setOnCheckedChangeListener(null);
            showOnLockToggle.setChecked(true);
            AdsManager.showAdThen(this, new Permission1ResumeCallback(this, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back action is handed to showBackAd as a callback instead of being run here.
        AdsManager.showBackAd(this,  () -> super.onBackPressed());
    }


}
