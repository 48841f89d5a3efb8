/*
 * Draws the lock screen as a full-screen overlay window built from a LockHomePage. Settings come
 * from the lockscreen_setting preferences, and the layout is rebuilt whenever a start intent asks
 * for it or no settings have been read yet. onCreate prepares the window parameters, the
 * phone-state receiver and the torch. onStartCommand then either hides the overlay (needUnlock) or
 * rebuilds and re-adds it, and sets its visibility. goHome and endMove hide the overlay after an
 * unlock. PhoneStateReceiver hides it during calls and restores it when the line is idle.
 * SwipeTouchListener moves the overlay directly through the static lockView.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import checks.NullChecks;
import app.lockscreen.LockController;
import app.lockscreen.TorchController;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public class LockScreenService extends Service implements LockController {

    /**
     * Static so SwipeTouchListener can move it; null before the first layout and after onDestroy.
     */
    public static FrameLayout lockView;
    public PhoneStateReceiver phoneStateReceiver;
    public LockHomePage lockLayer;
    public WindowManager.LayoutParams layoutParams;
    public TorchController torch;
    public WindowManager windowManager;
    public SharedPreferences prefs;
    /**
     * Visibility the overlay should have when no call is active; PhoneStateReceiver restores the
     * overlay only when this is VISIBLE.
     */
    public int visibility = View.VISIBLE;
    /**
     * True while a call rings or is off-hook; it overrides visibility in onStartCommand.
     */
    public boolean inCall = false;
    public String tag = LockScreenService.class.getSimpleName();
    public String passCode = "";
    public String patternCode = "";
    /**
     * Boxed so that null means the preferences were never read, which forces a rebuild on the next
     * start even when needInitLayout is false.
     */
    public Boolean themeEnabled = null;
    public boolean passcodeEnabled = false;
    public boolean patternEnabled = false;
    public boolean unlockSoundEnabled = false;
    public boolean vibrationEnabled = false;
    public String swipeText = "";
    /**
     * Time of the last goHome call, used to keep a start that follows an unlock within 400 ms from
     * showing the overlay again.
     */
    public long lastUnlockTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Views built with this service as their context pick up ServiceLockTheme.
        setTheme(R.style.ServiceLockTheme);
        prefs = getSharedPreferences("lockscreen_setting", MODE_PRIVATE);
        Log.i(tag, " onCreateservice LockScreenSevice");

        // PHONE_STATE broadcasts drive inCall; the receiver lives as long as the service and is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
        filter.setPriority(999);
        phoneStateReceiver = new PhoneStateReceiver();
        registerReceiver(phoneStateReceiver, filter);

        torch = new TorchController(this);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // TYPE_SYSTEM_ERROR serves below O; from O on, app overlays must use
        // TYPE_APPLICATION_OVERLAY.
        int mWindowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Only hardware acceleration is flagged, so the window stays focusable and touchable and
        // takes input ahead of whatever lies beneath it.
        layoutParams = new WindowManager.LayoutParams(
                mWindowType,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The cutout mode exists from P on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.i(tag, " onStartCommand LockScreenService");
        // The system passes a null intent when it recreates a sticky service, so nothing is
        // rebuilt or shown then.
        if (intent == null) {
            Log.i(tag, "intent null1");
            return START_STICKY;
        }

        // needUnlock only hides the overlay; no settings are reread.
        if (intent.getBooleanExtra("needUnlock", false)) {
            goHome();
            return START_STICKY;
        }
        boolean needInitLayout = intent.getBooleanExtra("needInitLayout", true);
        if (needInitLayout || themeEnabled == null) {
            Log.i(tag, "checkSettingChange");

            boolean simplePasscode = prefs.getBoolean("sb_simple_passcode", false);
            // These locals shadow the fields of the same names; only the values copied below reach
            // the fields and LockHomePage.
            boolean passcodeEnabled = prefs.getBoolean("SPASSCODE", false);
            boolean patternEnabled = prefs.getBoolean("sb_simple_pattern", false);
            boolean quickuUnlockEnabled = prefs.getBoolean("sb_unlock_passcode", true);
            boolean contentHidden = prefs.getBoolean("sb_hide_content", false);
            boolean musicControlEnabled = prefs.getBoolean("sb_music_control", true);
            boolean vibrationEnabled = prefs.getBoolean("sb_vibration", true);
            boolean unlockSoundEnabled = prefs.getBoolean("sb_unlock_sound", true);
            boolean batteryPercentageEnabled = prefs.getBoolean("sb_battery_percentage", true);
            boolean isAppleWall = prefs.getBoolean("is_apple_wall", true);
            boolean isChangeGalery = prefs.getBoolean("is_change_gallery", false);

            // A set is_change_gallery flag is cleared on every rebuild, so it takes effect once.
            if (isChangeGalery) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("is_change_gallery", false);
                editor.apply();
            }
            final String wallName = prefs.getString("wall_name", "1.jpg");
            final String passCode = prefs.getString("pass_code", "");
            final String patternCode = prefs.getString("Pattern_CODE", "");
            final String swipeText = prefs.getString("swipe_unlock_text",
                    getString(R.string.ios11x_lock_swipe_unlock));
            String slideText = prefs.getString("slide_unlock_text",
                    getString(R.string.ios11_lock_swipe_unlock));
            String carrierName = prefs.getString("carrier_name",
                    getString(R.string.carrier_name));

            boolean themeEnabled = prefs.getBoolean("sb_themeX", true);
            this.themeEnabled = themeEnabled;
            this.passcodeEnabled = passcodeEnabled;
            this.patternEnabled = patternEnabled;
            this.vibrationEnabled = vibrationEnabled;
            this.unlockSoundEnabled = unlockSoundEnabled;

            Log.e(tag, "checkSettingChange1: " + wallName);

            this.passCode = passCode;
            this.patternCode = patternCode;
            this.swipeText = swipeText;

            Log.i(tag, "readd Layout");

            // The old overlay is removed before a new one is added; otherwise two lock windows
            // would stack.
            if (lockView != null) {
                windowManager.removeView(lockView);
            }

            // The old LockHomePage's receivers are released before it is replaced.
            if (lockLayer != null) lockLayer.unregisterReceivers();
            lockLayer = new LockHomePage(LockScreenService.this, LockScreenService.this);
            lockView = lockLayer.root;
            // patternEnabled carries the pattern setting and passcodeEnabled the passcode setting.
            // SwipeTouchListener opens PATTERNCODE and PASSCODE from them.
            lockLayer.patternEnabled = this.patternEnabled;
            lockLayer.passcodeEnabled = this.passcodeEnabled;
            lockLayer.passcodePanel.vibrationEnabled = this.vibrationEnabled;
            lockLayer.patternPanel.vibrationEnabled = this.vibrationEnabled;
            lockLayer.patternPanel.soundEnabled = lockLayer.passcodePanel.soundEnabled = this.unlockSoundEnabled;

            // The current system wallpaper becomes the overlay background.
            Drawable wallDrawable = WallpaperManager.getInstance(lockLayer.context).getDrawable();
            NullChecks.checkNotNull(wallDrawable);
            lockLayer.root.setBackground(wallDrawable);

            // Show one dot per passcode digit: four, five or six of them
            PassCodeScreen passcodePage = lockLayer.passcodePanel;
            passcodePage.passCode = passCode;
            // enteredCodes is sized to the stored code. Any length other than 4 or 5, including
            // an empty code, shows all six dots.
            int codeLength = passCode.length();
            passcodePage.codeLength = codeLength;
            passcodePage.enteredCodes = new Integer[codeLength];
            passcodePage.digitCount = 0;
            passcodePage.dots[0].setVisibility(View.VISIBLE);
            passcodePage.dots[1].setVisibility(View.VISIBLE);
            passcodePage.dots[2].setVisibility(View.VISIBLE);
            passcodePage.dots[3].setVisibility(View.VISIBLE);
            // Example: the code "12345" has length 5 and falls to the last branch, so dots 0 to 4
            // show and dot 5 is hidden.
            if (passcodePage.codeLength.intValue() == 4) {
                passcodePage.dots[4].setVisibility(View.GONE);
                passcodePage.dots[5].setVisibility(View.GONE);
            } else if (passcodePage.codeLength.intValue() != 5) {
                passcodePage.dots[4].setVisibility(View.VISIBLE);
                passcodePage.dots[5].setVisibility(View.VISIBLE);
            } else {
                passcodePage.dots[4].setVisibility(View.VISIBLE);
                passcodePage.dots[5].setVisibility(View.GONE);
            }
            passcodePage.hintText.setText(R.string.string_enter_pass_code);

            lockLayer.patternPanel.patternCode = patternCode;
            lockLayer.homeHint.setText(swipeText);
            // Adding the window needs draw-over-apps permission, which RebootReceiver checks
            // before it starts this service.
            windowManager.addView(lockView, layoutParams);
        }

        // Example: a start 250 ms after goHome with needInitLayout false leaves the overlay
        // INVISIBLE. After 400 ms, or on any rebuild, it becomes VISIBLE.
        if (System.currentTimeMillis() - lastUnlockTime > 400 || needInitLayout) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        // A call in progress overrides the chosen visibility; PhoneStateReceiver applies it again
        // when the call ends.
        lockView.setVisibility(inCall ? View.INVISIBLE : visibility);
        // These flags hide the status and navigation bars and lay the view out beneath them, so
        // the overlay covers the whole screen.
        lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("MyApplicaion", "onDestroy");
        // goHome runs first, so lastUnlockTime and visibility record an unlock before the window
        // is torn down.
        goHome();
        // The overlay goes with the service, so a later start adds a fresh one.
        if (lockView != null) windowManager.removeView(lockView);
        lockView = null;
        if (lockLayer != null) lockLayer.unregisterReceivers();
        unregisterReceiver(phoneStateReceiver);
        // The torch callback held by TorchController is unregistered from its camera manager.
        torch.cameraManager.unregisterTorchCallback(torch.torchCallback);
    }

    @Override
    public boolean stopService(Intent name) {
        Log.i("MyApplicaion", "stopservice");
        return super.stopService(name);
    }

    /**
     * Records the unlock time and hides the overlay without removing it. It also returns
     * LockHomePage to HOME mode, so the next show starts on the home page.
     */
    @Override
    public void goHome() {
        lastUnlockTime = System.currentTimeMillis();
        visibility = View.INVISIBLE;
        if (lockView != null) {
            lockView.setVisibility(View.INVISIBLE);
        }

        // instanceof is false for null, so navigation is skipped when no layout exists yet.
        if (lockLayer instanceof LockCallback) {
            lockLayer.navigate(LockHomePage.LockMode.HOME);
        }
    }

    /**
     * Animates the overlay after a drag ends. true slides it off the top over 300 ms and then
     * calls goHome. false springs it back to Y 0 over 200 ms.
     */
    public void endMove(boolean go2Home) {
        Log.i(tag, "endMoveEvent " + go2Home);
        CountDownTimer timer;
        if (go2Home) {
            // min picks the higher position on screen. Example: height 2000 and Y -300 give start
            // = min(-300, -1500) = -1500 and distance = -2000 - (-1500) = -500, so the view moves
            // from -1500 to -2000.
            final int start = Math.min((int) lockView.getY(), -lockView.getHeight() * 3 / 4);
            final int distance = -lockView.getHeight() - start;
            timer = new CountDownTimer(300, 1) {
                @Override
                public void onTick(long l) {
                    // l counts down from 300, so (300 - l) / 300 rises from 0 to 1 across the
                    // slide.
                    int y = (int) (1f * (300 - l) / 300 * distance);
                    lockView.setY(start + y);
                }

                @Override
                public void onFinish() {
                    // Once goHome has hidden the view, its Y is reset so it sits in place the next
                    // time it is shown.
                    goHome();

                    lockView.setY(0);
                    layoutParams.y = 0;
                }
            };
        } else {
            final int start = (int) lockView.getY();
            timer = new CountDownTimer(200, 1) {
                @Override
                public void onTick(long l) {
                    // l / 200 falls from 1 to 0, scaling the offset back to zero; for example,
                    // start -400 gives -200 at l = 100.
                    int y = (int) (1f * l / 200 * start);
                    lockView.setY(y);
                }

                @Override
                public void onFinish() {
                    lockView.setY(0);
                }
            };
        }
        timer.start();

    }

    /**
     * Hides the overlay while a call rings or is off-hook, so it does not cover the call screen.
     * At idle it restores the overlay only if it was meant to be visible.
     */
    public final class PhoneStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only IDLE, OFFHOOK and RINGING are matched; any other state changes nothing.
            String state = intent.getExtras().getString("state");
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                inCall = false;
                if (lockView != null && visibility == View.VISIBLE) {
                    lockView.setVisibility(View.VISIBLE);
                }
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                inCall = true;
                if (lockView == null) return;
                lockView.setVisibility(View.INVISIBLE);
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                inCall = true;
                if (lockView == null) return;
                lockView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
