/*
 * Reacts to a finished pattern on a PatternLockScreen. It serializes the drawn dots with the
 * screen's pattern view and compares the result with patternCode, ignoring case. A match unlocks
 * through themeSettings and listener and moves to HOME. A miss switches the view mode, plays the
 * screen's feedback, shakes the hint text and asks the user to try again.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.Toast;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

import listener.PatternListener;
import app.lockscreen.PatternLockScreen;
import lock.pattern.PatternSerializer;

/**
 * Checks a finished pattern against screen.patternCode. Start, clear and progress events are ignored.
 */
public final class PatternLockListener implements PatternListener {
    public final PatternLockScreen screen;

    public PatternLockListener(PatternLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternProgress() {
    }

    @Override
    public void onPatternComplete(List<PatternLockView.Dot> pattern) {
        if (PatternSerializer.serialize(this.screen.patternView, pattern).equalsIgnoreCase(this.screen.patternCode)) {
            this.screen.patternView.setViewMode(0);
            this.screen.themeSettings.setUnlocked(true);
            this.screen.listener.goHome();

            if (this.screen.themeSettings != null) {
                this.screen.themeSettings.navigate(LockHomePage.LockMode.HOME);
            } else {
                Toast.makeText(this.screen.context, "Welcome back, SampleUser", Toast.LENGTH_LONG).show();
            }
            return;
        }
        this.screen.patternView.setViewMode(2);
        this.screen.playFeedback();

        ObjectAnimator animate1 = ObjectAnimator.ofFloat(null, "translationX", 50).setDuration(50);
        ObjectAnimator animate2 = ObjectAnimator.ofFloat(this.screen.hintText, "translationX", 50).setDuration(50);
        ObjectAnimator animate3 = ObjectAnimator.ofFloat(null, "translationX", -50).setDuration(50);
        ObjectAnimator animate4 = ObjectAnimator.ofFloat(this.screen.hintText, "translationX", -50).setDuration(50);
        ObjectAnimator animate5 = ObjectAnimator.ofFloat(null, "translationX", 0).setDuration(50);
        ObjectAnimator animate6 = ObjectAnimator.ofFloat(this.screen.hintText, "translationX", 0).setDuration(50);
        ObjectAnimator animate7 = ObjectAnimator.ofFloat(null, "translationX", 0).setDuration(50);

        AnimatorSet animatorSet = new AnimatorSet();
        // The hint text moves 50 px right, then 50 px left, then back to 0, taking 50 ms per step.
        animatorSet.play(animate1).with(animate2).with(animate3);
        animatorSet.play(animate4).with(animate5);
        animatorSet.play(animate6).with(animate7);
        // Orders the groups so that animate1's group runs first, then animate4's, then animate6's.
        animatorSet.play(animate4).after(animate1).before(animate6);
        animatorSet.start();

        // The hint is set at once, while the shake still runs, and this listener never clears it.
        this.screen.hintText.setText(R.string.string_try_again);
    }
}
