package com.abc.launcherapp.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.actions.SplashInitializer;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

import app.prefs.ThemePrefs;

import app.category.task.AppListTask;

import app.launcher.utils.LauncherHelper;

import java.util.regex.Pattern;

/**
 * Splash screen that copies saved display flags into LauncherHelper's static fields, then runs the
 * app list task with a SplashInitializer.
 */
public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public SplashActivity activity;
    public ThemePrefs prefs;
    public boolean isStarted = false;
    public Context context;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);


        prefs = new ThemePrefs(SplashActivity.this);
        activity = SplashActivity.this;
        context = SplashActivity.this;
        final Window window = this.getWindow();
        // Passing the same value as flag and mask turns this flag on without touching any other
        // window flag.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        try {
            // The status bar colour set below only applies while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        try {
            // A translucent status flag would override the colour set below, so it is cleared
            // first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } catch (final Resources.NotFoundException e) {
            e.printStackTrace();
        }
        try {
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        } catch (final Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Lets the layout extend under the status bar, so the transparent bar shows the splash
        // content.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        final ImageView imageView = this.findViewById(R.id.imageView);
        final Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoon_in);
        imageView.startAnimation(zoomAnim);
        // Each flag defaults to true until its key has been written. Keys are mapped to fields
        // exactly as written here, whatever the key names suggest.
        LauncherHelper.notificationPanelEnabled = this.prefs.prefs.getBoolean("IS_NOTIFICATION_PANEL_ENABLED", true);
        LauncherHelper.controlCenterEnabled = this.prefs.prefs.getBoolean("IS_CONTROL_CENTER_PANEL_ENABLED", true);
        LauncherHelper.use12HourFormat = this.prefs.prefs.getBoolean("IS_12_HOUR_FORMAT", true);
        // the battery percentage setting is read but not stored
        this.prefs.prefs.getBoolean("IS_SHOW_BATTERY_PER", true);
        Pattern urlPattern = LauncherHelper.urlPattern;
        LauncherHelper.assistiveTouchEnabled = this.prefs.prefs.getBoolean("IS_ASSETIVE_TOUCh_ENABLED", true);
        // The list is emptied before the app list task runs, so it starts from nothing.
        LauncherHelper.notifications.clear();
        // The app list loads in the background; SplashInitializer goes on once it has finished.
        new AppListTask(this, new SplashInitializer(this)).execute();

    }


}
