/*
 * Lock-screen settings screen backed by the "lockscreen_setting" SharedPreferences. "pass_code"
 * and "Pattern_CODE" hold the stored codes, and "sb_simple_passcode", "SPASSCODE" and
 * "sb_simple_pattern" hold the switch states. Enabling the passcode or the pattern clears the
 * other one's stored code. onCreate wires the switch listeners, and onResume re-applies the saved
 * states, which makes those listeners fire. onActivityResult finishes enabling the passcode after
 * the setup screen started with request code 111. The screen-lock switch starts or stops
 * ActiveLockService.
 */
package com.abc.launcherapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.LockScreen.passworksetting.iLock_PassCodeSettingActivity;
import com.abc.launcherapp.LockScreen.passworksetting.iLock_PatternSettingActivity;
import com.abc.launcherapp.LockScreen.theme.ActiveLockService;
import com.makeramen.roundedimageview.RoundedImageView;

import base.BaseActivity;

import app.launcher.utils.LockScreenHelper;

import colors.ColorHelper;

public class LockActivity extends BaseActivity {
    public SwitchCompat passcodeSwitch;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SwitchCompat patternSwitch;
    /**
     * The -1 start is replaced in onCreate by the stored value, default 0, so the counter runs
     * unless -1 was stored.
     */
    public int openCount = -1;
    public TextView patternText, passcodeText;
    public RoundedImageView patternImage, passcodeImage;
    /**
     * Read from "first_open_app" (default true) and kept in this field after the preference is
     * cleared, so onResume still sees the first-open state.
     */
    public boolean firstOpen = false;
    public SwitchCompat screenLockSwitch;

    public SwitchCompat simplePasscodeSwitch;
    /**
     * Set around programmatic setChecked calls so that the simple-passcode listener skips its
     * body; only that listener checks it.
     */
    public boolean suppressListener = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int bgColor = getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = getWindow().getDecorView();
            int flag = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(ColorHelper.isLightColor(bgColor)
                    ? flag | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flag & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        setContentView(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.layout.activity_lock);
        AdsManager.showNativeAd(this);
        findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.back).setOnClickListener(v -> onBackPressed());

        prefs = getSharedPreferences("lockscreen_setting", MODE_PRIVATE);
        // One editor is shared by every listener, so pending puts from any branch are committed by
        // whichever apply runs next.
        prefsEditor = prefs.edit();
        firstOpen = prefs.getBoolean("first_open_app", true);

        simplePasscodeSwitch = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.sb_simple_passcode);
        patternText = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.txtpattern);
        passcodeText = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.txtpasscode);
        passcodeImage = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.rvPasscode);
        patternImage = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.rvPattern);
        // Turning off clears both codes and every state and locks the other switches; turning on
        // with no stored code reverts and opens passcode setup; turning on with a code saves the
        // state and unlocks the other switches.
        simplePasscodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (suppressListener == false) {
                if (!isChecked) {
                    prefsEditor.putBoolean("sb_simple_passcode", isChecked);
                    prefsEditor.putString("Pattern_CODE", "");
                    prefsEditor.putString("pass_code", "");
                    prefsEditor.putBoolean("sb_simple_pattern", false);
                    prefsEditor.putBoolean("SPASSCODE", false);
                    prefsEditor.apply();
                    // apply has already updated the in-memory preferences, so the listeners fired
                    // by these calls see empty codes and take their off branches.
                    passcodeSwitch.setChecked(false);
                    patternSwitch.setChecked(false);
                    passcodeSwitch.setClickable(false);
                    passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.text_light_color));
                    passcodeImage.setBackgroundResource(0);
                    patternSwitch.setClickable(false);
                } else if (prefs.getString("Pattern_CODE", "").equals("") && prefs.getString("pass_code", "").equals("")) {
                    // Without the flag, the revert on the next line would run the off branch of
                    // this same listener.
                    suppressListener = true;
                    buttonView.setChecked(false);
                    passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.text_light_color));
                    passcodeImage.setBackgroundResource(0);

                    suppressListener = false;
                    // The result arrives in onActivityResult, which turns the switches on if a
                    // passcode was saved.
                    startActivityForResult(new Intent(LockActivity.this, iLock_PassCodeSettingActivity.class), 111);
                } else {
                    prefsEditor.putBoolean("sb_simple_passcode", isChecked);
                    prefsEditor.apply();
                    passcodeSwitch.setClickable(true);
                    passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.black));
                    passcodeImage.setBackgroundResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.bg_back_border_blue_10);

                    patternSwitch.setClickable(true);
                }
            }
        });

        passcodeSwitch = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.checkpasscode);
        // A tap toggles the switch before the click listener runs, so the checked-change listener
        // below runs first, then the setup screen opens.
        passcodeSwitch.setOnClickListener(v -> {
            startActivity(new Intent(LockActivity.this, iLock_PassCodeSettingActivity.class));
        });
        passcodeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // With no stored passcode the switch is forced back off; that setChecked re-enters
            // this listener once and takes the same branch.
            if (prefs.getString("pass_code", "").equals("")) {
                compoundButton.setChecked(false);
                passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.text_light_color));
                passcodeImage.setBackgroundResource(0);
                prefsEditor.putBoolean("SPASSCODE", false);
            } else {
                prefsEditor.putString("Pattern_CODE", "");
                patternSwitch.setChecked(false);
                compoundButton.setChecked(true);
                passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.black));
                passcodeImage.setBackgroundResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.bg_back_border_blue_10);
                // This fires the simple-passcode listener, which finds a stored passcode and takes
                // its enable branch.
                simplePasscodeSwitch.setChecked(true);
                prefsEditor.putBoolean("sb_simple_pattern", false);
                prefsEditor.putBoolean("SPASSCODE", true);

            }
            prefsEditor.apply();
        });
        patternSwitch = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.checkpattern);
        patternSwitch.setOnClickListener(v -> {
            startActivity(new Intent(LockActivity.this, iLock_PatternSettingActivity.class));
        });
        patternSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // Mirrors the passcode listener: with no stored pattern the switch is forced off,
            // otherwise the passcode and its state are cleared.
            if (prefs.getString("Pattern_CODE", "").equals("")) {
                compoundButton.setChecked(false);
                patternText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.text_light_color));
                patternImage.setBackgroundResource(0);
                prefsEditor.putBoolean("sb_simple_pattern", false);
            } else {
                prefsEditor.putString("pass_code", "");
                prefsEditor.putBoolean("SPASSCODE", false);
                prefsEditor.putBoolean("sb_simple_pattern", true);
                compoundButton.setChecked(true);
                passcodeSwitch.setChecked(false);
                passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.text_light_color));
                patternText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.black));

                passcodeImage.setBackgroundResource(0);
                patternImage.setBackgroundResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.bg_back_border_blue_10);
            }
            prefsEditor.apply();
        });
        // Stored values cycle 1, 2, 3, 4, 0: a stored 4 becomes 5, and 5 % 5 == 0 stores 0.
        openCount = prefs.getInt("times_open_app", 0);
        if (openCount != -1) {
            openCount++;
            Log.i("TAG", "open time " + openCount);
            if (openCount % 5 == 0) openCount = 0;
            prefsEditor.putInt("times_open_app", openCount);
            prefsEditor.apply();
        }
        // The preference is cleared right away, but the field stays true for the first onResume.
        if (firstOpen) {
            prefsEditor.putBoolean("first_open_app", false);
            prefsEditor.apply();

        }

        screenLockSwitch = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.sb_enable_screen_lock);

        // Defaults to true, so the lock service starts when no choice has been stored.
        boolean screenOn = prefs.getBoolean("sb_enable_screen_lock", true);
        if (screenOn) {
            LockScreenHelper.startLockService(this);
        } else {
            stopService(new Intent(this, ActiveLockService.class));
        }
        // The state is set before the listener is attached, so restoring it does not write
        // preferences or start the service again.
        screenLockSwitch.setChecked(screenOn);
        screenLockSwitch.setOnCheckedChangeListener((compoundButton, isToggled) -> {
            prefsEditor.putBoolean("sb_enable_screen_lock", isToggled);
            prefsEditor.apply();
            if (isToggled) {
                LockScreenHelper.startLockService(this);
            } else {
                stopService(new Intent(this, ActiveLockService.class));
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each setChecked that changes a switch fires its listener; the simple-passcode switch is
        // restored first, then pattern, then passcode.
        simplePasscodeSwitch.setChecked(prefs.getBoolean("sb_simple_passcode", false));
        patternSwitch.setChecked(prefs.getBoolean("sb_simple_pattern", false));
        passcodeSwitch.setChecked(prefs.getBoolean("SPASSCODE", false));
        // Clearing the field means the task is posted only once per activity instance;
        // ResumeDelayTask does nothing when run.
        if (firstOpen) {
            firstOpen = false;
            simplePasscodeSwitch.postDelayed(new ResumeDelayTask(), 200);
        }
    }

    /**
     * Lets the back callback and the static helper reach the superclass back behaviour.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    // Lets the back-press callback run the default back navigation.
    public static void invokeSuperOnBackPressed(LockActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Default back navigation runs only through the callback given to AdsManager.showBackAd.
        AdsManager.showBackAd(this, () -> this.superOnBackPressed());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request sent by the simple-passcode listener; if no passcode was saved,
        // nothing changes and the switch stays reverted.
        if (requestCode == 111) {
            if (!prefs.getString("pass_code", "").equals("")) {
                prefsEditor.putBoolean("SPASSCODE", true);
                prefsEditor.putBoolean("sb_simple_passcode", true);
                prefsEditor.putString("Pattern_CODE", "");
                prefsEditor.apply();
                passcodeSwitch.setClickable(true);
                passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.black));
                patternSwitch.setClickable(true);
                passcodeImage.setBackgroundResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.bg_back_border_blue_10);
                // The flag keeps the simple-passcode listener quiet, but the passcode listener
                // does not check it; that listener runs, finds the stored code and takes its
                // enable branch.
                suppressListener = true;
                simplePasscodeSwitch.setChecked(true);
                passcodeSwitch.setChecked(true);
                suppressListener = false;
                passcodeText.setTextColor(getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.black));
                passcodeImage.setBackgroundResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.bg_back_border_blue_10);
            }
        }
    }
}
