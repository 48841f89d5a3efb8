/*
 * Start screen that runs an update check, preloads ads and wires a start image plus share, rate,
 * privacy-policy and more-apps rows. Tapping the start image picks the next callback by whether a
 * default wallpaper has been saved. That callback then runs either directly or through the start
 * interstitial.
 */
package com.abc.launcherapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.abc.launcherapp.AdsManager;

import ads.AdCallback;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

import callbacks.ActionCallback;

import app.prefs.ThemePrefs;

public class StartActivity extends BaseActivity {
    public StartActivity activity;
    public LinearLayout shareLayout, rateLayout, policyLayout, moreLayout;
    public ImageView startImage;
    public ThemePrefs prefs;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        activity = StartActivity.this;
        prefs = new ThemePrefs(this);
        // When showUpdateDialog returns false, onCreate stops here: ads are not preloaded and none
        // of the views below get click listeners.
        if (!AdsManager.AdHelper.showUpdateDialog(this)) {
            return;
        }
        AdsManager.preloadAds(this);

        startImage = findViewById(R.id.iv_start);
        shareLayout = findViewById(R.id.ll_share);
        rateLayout = findViewById(R.id.ll_rate);
        policyLayout = findViewById(R.id.ll_policy);
        moreLayout = findViewById(R.id.ll_more);

        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdsManager.AdCallback callback;
                // The key defaults to false, so until it has been written the start image takes
                // the AdCallback path with code 1 instead of ActionCallback with code 2.
                if (prefs.prefs.getBoolean("IS_DEFAULT_WALLPAPER_SET", false)) {
                    callback = new ActionCallback(StartActivity.this, 2);
                } else {
                    callback = new AdCallback(StartActivity.this, 1);
                }
                // without a loaded interstitial the callback runs at once
                AdsManager.InterstitialLoader interstitial = AdsManager.interstitialLoader;
                if (interstitial == null) {
                    callback.onFinished();
                    return;
                }
                // With a loader present, the choice between showing the ad and skipping it is left
                // to showStartAdOrSkip, which gets the same callback.
                AdsManager.InterstitialLoader.showStartAdOrSkip(interstitial, StartActivity.this, callback);
            }
        });
        shareLayout.setOnClickListener(v -> AdsManager.AdHelper.shareApp(StartActivity.this));
        moreLayout.setOnClickListener(v -> AdsManager.AdHelper.openDeveloperApps(StartActivity.this));
        policyLayout.setOnClickListener(v -> AdsManager.AdHelper.openPrivacyPolicy(StartActivity.this));
        // Opens this app's own store listing through the market: scheme built from
        // getPackageName(); startActivity throws ActivityNotFoundException if no installed app
        // handles that URI.
        rateLayout.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
    }
}
