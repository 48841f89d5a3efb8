/*
 * Gate for notification listener access, read from the enabled_notification_listeners secure
 * setting. When access is held, onCreate hands on through an ad to Permission2ResumeCallback.
 * Otherwise it shows a layout where OK and the toggle both open the notification listener settings
 * under LauncherHelper.notificationAccessRequestCode, and skip goes through an ad to
 * MainLaunchAction. onResume checks access on each return and hands on once it is granted.
 */
package com.abc.launcherapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

import app.launcher.utils.LauncherHelper;

import app.actions.MainLaunchAction;
import actions.Permission2ResumeCallback;

import colors.ColorHelper;

/**
 * Gate for notification listener access; if access is already on, it hands on at once without
 * showing anything.
 */
public class Permission2Activity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public TextView okText;
    public TextView skipText;
    public ToggleButton showOnLockToggle;
    /**
     * Set false when access is missing; onCreate hands on only while it is still true.
     */
    public boolean permissionPending = true;
    public Handler handler;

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

        // Check permissions
        int permissionsRequired = DEFAULT_INT;

        // Missing access sets permissionsRequired to 1, so the hand-on test below fails and the
        // layout is shown.
        if (!isNotificationListenerEnabled(this)) {
            permissionPending = false;
            permissionsRequired = 1;
        } else if (!isNotificationListenerEnabled(this)) {
            permissionsRequired = 2;
            permissionPending = false;
        }

        // If notification access is granted -> continue flow
        if (permissionsRequired == DEFAULT_INT && permissionPending) {
            AdsManager.showAdThen(this, new Permission2ResumeCallback(this));
            return;
        }

        // Missing permission -> show UI
        handler = new Handler();
        setContentView(R.layout.activity_permission2);

        okText = findViewById(R.id.activity_permission_tvOk);
        showOnLockToggle = findViewById(R.id.toggle_show_on_lock);
        skipText = findViewById(R.id.tvSkip);

        LauncherHelper.requestPermissionsIfNeeded(this);

        // When "OK" clicked -> open notification access settings
        okText.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            // The result is not read in this class; onResume checks access again when the user
            // returns.
            startActivityForResult(intent, LauncherHelper.notificationAccessRequestCode);
        });

        // When toggle turned ON -> open notification access settings
        showOnLockToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a check opens settings, so onResume can uncheck the toggle without a launch.
            if (isChecked) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivityForResult(intent, LauncherHelper.notificationAccessRequestCode);
            }
        });

        skipText.setOnClickListener(new NextClickListener() {
            @Override
            public final void onClick(View v) {
                // Inside this anonymous class this is the listener, so the ad call names the outer
                // activity explicitly while MainLaunchAction receives the listener.
                AdsManager.showAdThen(Permission2Activity.this, new MainLaunchAction(this));
            }
        });
    }

    /**
     * Click listener of the skip button; MainLaunchAction reaches the activity through it.
     */
    public abstract class NextClickListener implements View.OnClickListener {
        /**
         * Taken from the enclosing instance when the listener is built, so it refers to the
         * activity that created it.
         */
        public final Permission2Activity activity = Permission2Activity.this;
    }

    /**
     * Passes only when the setting string exists and contains this package name as a substring; a
     * null setting gives false.
     */
    public final boolean isNotificationListenerEnabled(Activity context) {
        String enabledListeners = android.provider.Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(context.getPackageName());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No layout: access was held in onCreate, which has already handed on.
        if (showOnLockToggle == null) return;
        if (isNotificationListenerEnabled(this)){
            // The listener is detached before checking, so setChecked(true) does not reopen
            // settings before the flow hands on.
            showOnLockToggle.setOnCheckedChangeListener(null);
            showOnLockToggle.setChecked(true);
            AdsManager.showAdThen(this, new Permission2ResumeCallback(this));
        }else{
            // Unchecking is harmless with the listener still attached, since it acts only on a
            // check.
            showOnLockToggle.setChecked(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops every pending message and callback on this handler so none runs after the
            // activity is gone.
            handler.removeCallbacksAndMessages(null); // Remove all callbacks
            handler = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back action is handed to showBackAd as a callback instead of being run here.
        AdsManager.showBackAd(this,  () -> super.onBackPressed());
    }
}
