/*
 * Lets the user set a lock-screen pattern on a pattern view and stores it in the
 * "lockscreen_setting" preferences. onCreate picks the mode. With a stored pattern, the old one
 * must be drawn first; otherwise a new pattern is drawn twice and saved only when both serialized
 * forms match. Saving the pattern also turns the passcode off. Back presses go through an ad.
 */
package com.abc.launcherapp.LockScreen.passworksetting;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.abc.launcherapp.AdsManager;
import com.andrognito.patternlockview.PatternLockView;

import actions.BackNavigationCallback;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import base.BaseActivity;
import colors.ColorHelper;
import pattern.PatternListener;
import lock.pattern.PatternSerializer;

import java.util.List;

public class iLock_PatternSettingActivity extends BaseActivity {


    public TextView hintView;
    /**
     * Serialized first drawing of a new pattern, which the second drawing must equal.
     */
    public String firstPattern;
    public PatternLockView patternView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * True while a new pattern is being set; false while the stored one must be confirmed.
     */
    public boolean isNewPattern;
    /**
     * During new-pattern entry, false for the first drawing and true for the confirming one.
     */
    public boolean isReentering;
    public String oldPattern;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getColor(R.color.white);
        // Switch the navigation bar icons between dark and light to match the background color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is available from API 26; setting it gives
            // dark icons for a light color.
            decorView.setSystemUiVisibility(ColorHelper.isLightColor(color) ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        setContentView(R.layout.activity_patern_setting);
        AdsManager.showBannerAd(this);
        prefs = getSharedPreferences("lockscreen_setting", MODE_PRIVATE);
        editor = prefs.edit();
        patternView = findViewById(R.id.patternView);
        findViewById(R.id.passcode_settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        isReentering = false;
        hintView = findViewById(R.id.passcode_settings_hint);
        // An empty stored string means no pattern is set, so the screen starts in new-pattern
        // mode.
        oldPattern = prefs.getString("Pattern_CODE", "");
        boolean isNew = true;
        if (!oldPattern.equals("")) {
            hintView.setText(getString(R.string.pattern_settings_old_hint));
            isNew = false;
        } else {
            hintView.setText(getString(R.string.pattern_settings_new_hint));
        }
        this.isNewPattern = isNew;

        patternView.addPatternLockListener(new PatternListener() {
            @Override
            public final void onStarted() {
            }

            @Override
            public final void onProgress() {
            }

            @Override
            public final void onComplete(List list) {
                if (isNewPattern) {
                    if (!isReentering) {
                        hintView.setText(getString(R.string.pattern_settings_re_new_hint));
                        // The drawn cells are serialized through the view so later drawings can be
                        // compared as strings; the reported cell list is then emptied.
                        firstPattern = PatternSerializer.serialize(patternView, list);
                        list.clear();
                        isReentering = true;
                    } else {
                        // Only an identical second drawing saves, setting the pattern flag and
                        // clearing both the passcode flag and the stored code before closing.
                        if (PatternSerializer.serialize(patternView, list).equals(firstPattern)) {
                            editor.putString("Pattern_CODE", firstPattern);
                            editor.putBoolean("sb_simple_pattern", true);
                            editor.putBoolean("SPASSCODE", false);
                            editor.putString("pass_code", "");
                            editor.apply();
                            finish();
                        } else {
                            // A mismatch leaves isReentering true, so the next drawing is compared
                            // with the same first pattern.
                            list.clear();
                            hintView.setText(getString(R.string.pattern_settings_new_failed_hint));
                        }
                    }
                } else {
                    // Drawing the stored pattern correctly switches to new-pattern mode at the
                    // first-drawing step; a wrong drawing stays in confirm mode.
                    if (PatternSerializer.serialize(patternView, list).equals(oldPattern)) {
                        hintView.setText(getString(R.string.pattern_settings_new_hint));
                        list.clear();
                        isNewPattern = true;
                        isReentering = false;
                    } else {
                        hintView.setText(getString(R.string.pattern_settings_old_failed_hint));
                        isReentering = false;
                        list.clear();
                    }
                }
            }

            @Override
            public final void onCleared() {
            }
        });
    }

    // Lets the back-press callback run the default back navigation.
    public static void callSuperBackPressed(iLock_PatternSettingActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back is first handed to the back ad with a BackNavigationCallback; the default back
        // behaviour is reached through callSuperBackPressed.
        AdsManager.showBackAd(this, new BackNavigationCallback(this, 0));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
