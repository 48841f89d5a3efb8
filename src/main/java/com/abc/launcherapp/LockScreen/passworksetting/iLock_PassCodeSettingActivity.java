/*
 * Lets the user set a six-digit lock-screen passcode from a keypad grid and stores it in the
 * "lockscreen_setting" preferences. Key touches feed handleDigit, which disables one dot per
 * digit. After six digits it either checks the stored old code or, for a new code, asks for it
 * twice and saves it only when both entries match. Saving the passcode also turns the pattern lock
 * off. Back presses go through an ad first.
 */
package com.abc.launcherapp.LockScreen.passworksetting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;

import actions.ResetDotsRunnable;
import app.lockscreen.PassCodeAdapter;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import base.BaseActivity;
import callbacks.BackPressCallback;

public class iLock_PassCodeSettingActivity extends BaseActivity {
    /**
     * One indicator view per digit, found in onCreate; handleDigit disables the one at index
     * dotCount on each key press.
     */
    public View[] dots;

    /**
     * Digits entered so far in this attempt; handleDigit only increments it and accepts no more
     * keys once it reaches 6.
     */
    public Integer dotCount = 0;
    public String digit;
    public GridView keypad;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public View.OnTouchListener keypadListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The view tag is read as an int key: keys 0 to 8 map to digits 1 to 9 and any
                // higher key maps to 0, so tag 4 gives "5" and tag 9 gives "0".
                int key = (int) v.getTag();

                if (key < 9) {
                    digit = String.valueOf(key + 1);
                } else {
                    digit = String.valueOf(0);
                }
                handleDigit();
            }
            return false;
        }
    };

    public String enteredPasscode = "";
    /**
     * True while a new code is being entered; false while the stored code must be confirmed first.
     */
    public boolean isNewPasscode;
    public TextView hintView;
    public String oldPasscode;
    public Integer passcodeLength = 6;
    /**
     * During new-code entry, false for the first entry and true for the confirming second one.
     */
    public boolean isReentering;
    public String firstPasscode;

    public final void handleDigit() {
        if (this.dotCount < 6) {
            dots[dotCount].setEnabled(false);
            dotCount++;
            enteredPasscode = enteredPasscode.concat(digit);
            // Example: the sixth key makes dotCount 6, equal to passcodeLength, so the attempt is
            // judged; a dot reset is first scheduled 500 ms later.
            if (dotCount.equals(passcodeLength)) {
                new Handler().postDelayed(new ResetDotsRunnable(this), 500);

                if (isNewPasscode) {
                    if (!isReentering) {
                        hintView.setText(getString(R.string.passcode_settings_re_new_hint));
                        firstPasscode = enteredPasscode;
                        if (enteredPasscode.length() == 6) {
                            enteredPasscode = "";
                        }
                        isReentering = true;
                    } else if (6 == firstPasscode.length()) {
                        // Only an exact match of both entries saves. The pattern flag is turned
                        // off and the stored pattern emptied, then the screen closes.
                        if (enteredPasscode.equals(firstPasscode)) {
                            editor.putString("pass_code", firstPasscode);
                            editor.putBoolean("sb_simple_pattern", false);
                            editor.putBoolean("SPASSCODE", true);
                            editor.putString("Pattern_CODE", "");
                            editor.apply();

                            finish();
                        } else {
                            // A mismatch leaves isReentering true, so the next six digits are
                            // compared against the same first entry again.
                            hintView.setText(getString(R.string.passcode_settings_new_failed_hint));
                            if (enteredPasscode.length() == 6) {
                                enteredPasscode = "";
                            }
                        }
                    }
                } else {
                    // The old code is checked only when it has six characters; a correct entry
                    // switches to new-code entry at the first-entry step.
                    if (6 == oldPasscode.length()) {
                        if (enteredPasscode.equals(oldPasscode)) {
                            hintView.setText(getString(R.string.passcode_settings_new_hint));
                            if (enteredPasscode.length() == 6) {
                                enteredPasscode = "";
                            }
                            isNewPasscode = true;
                            isReentering = false;
                        } else {
                            hintView.setText(getString(R.string.passcode_settings_old_failed_hint));
                            isReentering = false;
                            if (enteredPasscode.length() == 6) {
                                enteredPasscode = "";
                            }
                        }
                    }
                }
            }
        }
    }

    // Lets the back-press callback run the default back navigation.
    public static void callSuperBackPressed(iLock_PassCodeSettingActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back is first handed to the back ad with a BackPressCallback for this activity, instead
        // of closing directly.
        AdsManager.showBackAd(this, new BackPressCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.setLightNavigationBar(this, getColor(R.color.white));
        setContentView(R.layout.activity_passcode_setting);
        AdsManager.showBannerAd(this);
        prefs = getSharedPreferences("lockscreen_setting", MODE_PRIVATE);

        editor = prefs.edit();

        keypad = findViewById(R.id.pass_code_gridview);
        PassCodeAdapter passCodeAdapter = new PassCodeAdapter(this, keypadListener);
        keypad.setAdapter(passCodeAdapter);

        dots = new View[6];

        dots[0] = findViewById(R.id.pass_code_dots_0);
        dots[1] = findViewById(R.id.pass_code_dots_1);
        dots[2] = findViewById(R.id.pass_code_dots_2);
        dots[3] = findViewById(R.id.pass_code_dots_3);
        dots[4] = findViewById(R.id.pass_code_dots_4);
        dots[5] = findViewById(R.id.pass_code_dots_5);
        hintView = findViewById(R.id.passcode_settings_hint);
        findViewById(R.id.passcode_settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        isReentering = false;
        // An empty stored passcode means none is set, so the screen starts in new-code mode;
        // otherwise the old code must be confirmed first.
        oldPasscode = prefs.getString("pass_code", "");
        if (!oldPasscode.equals("")) {
            hintView.setText(getString(R.string.passcode_settings_old_hint));
            isNewPasscode = false;
        } else {
            hintView.setText(getString(R.string.passcode_settings_new_hint));
            isNewPasscode = true;
        }
    }

    /**
     * Exposes the framework back behaviour to the static callSuperBackPressed, which cannot call
     * super itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
