/*
 * Exercises the lock-screen settings screen and the passcode and pattern setup screens it opens,
 * reading results back from the lockscreen_setting preferences. Keypad typing and pattern drawing
 * go through the Touches helpers. Each setup keeps the first entry when a second one differs,
 * stores nothing, and saves on the next entry that matches. Opening the lock screen starts
 * ActiveLockService, and the screen-lock switch stops and restarts it.
 */
package com.abc.launcherapp.activity;

import static com.abc.launcherapp.Touches.drawPattern;
import static com.abc.launcherapp.Touches.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.LockScreen.passworksetting.iLock_PassCodeSettingActivity;
import com.abc.launcherapp.LockScreen.passworksetting.iLock_PatternSettingActivity;
import com.abc.launcherapp.LockScreen.theme.ActiveLockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The lock settings store a passcode typed twice on the keypad, and a pattern drawn twice. */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Points at the preference file the lock screens write, so assertions read the same values.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("lockscreen_setting", Context.MODE_PRIVATE);

    /**
     * Takes the activity the previous step started and checks its class. It then builds that
     * activity from the same intent so its extras reach it.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses the keypad keys for the digits (tag k holds digit k + 1, the "0" key sits at 10). */
    private static void type(GridView keypad, String code) {
        for (char c : code.toCharArray()) {
            // For example, "120456" presses children 0, 1, 10, 3, 4 and 5.
            View key = keypad.getChildAt(c == '0' ? 10 : c - '1');
            touch(key, MotionEvent.ACTION_DOWN, 1, 1);
            touch(key, MotionEvent.ACTION_UP, 1, 1);
        }
        // Advancing the main looper by 600 ms lets delayed work after the last digit run before
        // the next entry or assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void simplePasscodeSwitchSetsACodeTypedTwice() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        lock.simplePasscodeSwitch.performClick();
        iLock_PassCodeSettingActivity setup = next(iLock_PassCodeSettingActivity.class);
        GridView keypad = setup.findViewById(R.id.pass_code_gridview);

        // The differing second entry leaves the screen open and stores nothing. The third entry,
        // equal to the first, completes the setup.
        type(keypad, "120456");
        type(keypad, "120457");
        assertFalse(setup.isFinishing());
        assertEquals("", prefs.getString("pass_code", ""));
        type(keypad, "120456");

        assertTrue(setup.isFinishing());
        assertEquals("120456", prefs.getString("pass_code", ""));
        assertTrue(prefs.getBoolean("SPASSCODE", false));
        // The lock screen's result handler runs with RESULT_CANCELED, yet the switches must still
        // show the saved passcode, because they follow preferences.
        shadowOf(lock).receiveResult(shadowOf(lock).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(lock.simplePasscodeSwitch.isChecked());
        assertTrue(lock.passcodeSwitch.isChecked());
        assertTrue(prefs.getBoolean("sb_simple_passcode", false));
    }

    @Test
    public void patternDrawnTwiceReplacesThePasscode() {
        // A passcode is set beforehand so it can be checked that saving a pattern clears it.
        prefs.edit().putString("pass_code", "111111").putBoolean("SPASSCODE", true)
                .putBoolean("sb_simple_passcode", true).commit();
        ActivityController<LockActivity> screen = Robolectric.buildActivity(LockActivity.class).setup();
        LockActivity lock = screen.get();
        lock.patternSwitch.performClick();
        iLock_PatternSettingActivity setup = next(iLock_PatternSettingActivity.class);
        View pad = setup.findViewById(R.id.patternView);

        // The same stroke is drawn first and third. The shorter stroke between them does not
        // match, so nothing is saved until the third.
        drawPattern(pad, 0, 0, 1, 0, 2, 0, 2, 1);
        drawPattern(pad, 0, 0, 1, 1);
        assertEquals("", prefs.getString("Pattern_CODE", ""));
        drawPattern(pad, 0, 0, 1, 0, 2, 0, 2, 1);

        assertTrue(setup.isFinishing());
        assertEquals("0367", prefs.getString("Pattern_CODE", ""));
        assertTrue(prefs.getBoolean("sb_simple_pattern", false));
        // Saving a pattern turns the passcode off and empties the stored code.
        assertFalse(prefs.getBoolean("SPASSCODE", true));
        assertEquals("", prefs.getString("pass_code", "x"));
        // Pausing and resuming makes the lock screen show the new preferences in its switches.
        screen.pause().resume();
        assertTrue(lock.patternSwitch.isChecked());
        assertFalse(lock.passcodeSwitch.isChecked());
    }

    @Test
    public void lockSwitchStopsAndRestartsTheWatcher() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Opening the lock screen starts ActiveLockService.
        assertEquals(ActiveLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Each click flips sb_enable_screen_lock and stops or starts the service to match it.
        lock.screenLockSwitch.performClick();
        assertFalse(prefs.getBoolean("sb_enable_screen_lock", true));
        assertEquals(ActiveLockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        lock.screenLockSwitch.performClick();
        assertTrue(prefs.getBoolean("sb_enable_screen_lock", false));
        assertEquals(ActiveLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
