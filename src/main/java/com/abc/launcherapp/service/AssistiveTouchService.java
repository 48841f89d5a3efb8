/*
 * Keeps a floating button on screen as an application overlay and wires a menu of action buttons
 * to listener objects. onCreate builds the pieces in order: the Timer and handler, a reusable
 * dialog, the screen and status-bar sizes, the overlay params, then the button and the menu
 * listeners. Most listeners receive this service itself, so they reach its public fields such as
 * windowParams, popupWindow, handler and timer. Handler messages show a saved screenshot or
 * dismiss the dialog and popup, and createMoveAnimator slides the button. onDestroy removes the
 * button and cancels the Timer.
 */
package com.abc.launcherapp.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.assist.ui.RecentsClickListener;
import app.assist.ui.CameraClickListener;
import app.assist.ui.OpenControlCenterClickListener;
import app.assist.ui.PowerDialogClickListener;
import app.assist.ui.LockScreenClickListener;
import app.assist.ui.OpenMainClickListener;
import app.assist.ui.ScreenshotClickListener;
import app.assist.ui.DismissScreenshotTask;
import app.assist.ui.DragTouchListener;
import app.assist.ui.ShowPopupClickListener;
import app.assist.ui.SwitchToPanelClickListener;
import app.assist.ui.SwitchToMenuClickListener;
import app.assist.ui.TorchToggleClickListener;
import app.assist.ui.VolumeUpClickListener;
import app.assist.ui.VolumeDownClickListener;
import app.assist.ui.OpenNotificationsClickListener;

import java.util.Timer;

public class AssistiveTouchService extends Service
{
    public float touchX;
    public float touchY;
    /**
     * This is a boxed Boolean that starts TRUE; it is public, so any listener given this service
     * can read or replace it.
     */
    public Boolean torchOff = Boolean.TRUE;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
    /**
     * onCreate adds the button with this params object, and the move animator rewrites its x and y
     * in place and passes it back to updateViewLayout.
     */
    public WindowManager.LayoutParams windowParams;
    PointF initialPosition = new PointF(0,0);
    public int initialX, initialY;
    public WindowManager windowManager;
    public View floatingButton;
    public View menuView;
    public PopupWindow popupWindow;
    public LayoutInflater layoutInflater;
    public AlertDialog screenshotDialog;
    public View screenshotView;
    /**
     * Delayed tasks such as the screenshot dismissal run on the Timer's own thread; after the
     * cancel in onDestroy, schedule throws IllegalStateException.
     */
    public Timer timer;
    public Handler handler;
    /**
     * These flags are static, so their values are shared across instances and readable without a
     * service reference; both start false.
     */
    public static boolean openControlCenter = false;
    public static boolean openNotifications = false;

    /**
     * onCreate creates this handler on the main thread, so the no-argument constructor binds it to
     * the main looper, and handleMessage runs there even for messages sent from the Timer thread.
     */
    public final class ScreenshotHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // For what 1, msg.obj must be a String holding a bare file name; any other type
                // throws ClassCastException.
                case 1: {
                    showScreenshot((String) msg.obj);
                    break;
                }
                // For what 2, the screenshot dialog is dismissed; with no break, control continues
                // into default, which dismisses popupWindow too.
                case 2: {
                    screenshotDialog.dismiss();
                }
                // popupWindow starts null, so it must be assigned before a message reaches this
                // case.
                default: {
                    popupWindow.dismiss();
                    break;
                }
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Every message, including what 1, gets no handling beyond the base Handler's.
     */
    public final class PassThroughHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                }
                default: {
                    break;
                }
            }

            super.handleMessage(msg);
        }
    }

    /**
     * The result is true only when ACCESSIBILITY_ENABLED reads 1 and one colon-separated entry of
     * ENABLED_ACCESSIBILITY_SERVICES equals, ignoring case, package + "/" + the service's
     * canonical name. For example, a list "q/q.A:" followed by this app's entry splits into two
     * tokens, and the second one matches.
     */
    public final boolean isAccessibilityServiceEnabled(){
        final String service = getPackageName() + "/" + AccessibilityServiceExt.class.getCanonicalName();
        // The value starts at 0, so a missing setting is treated as disabled.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.d("LOGTAG", "ACCESSIBILITY: " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.d("LOGTAG", "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.d("LOGTAG", "***ACCESSIBILIY IS ENABLED***: ");
            String settingValue = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            Log.d("LOGTAG", "Setting: " + settingValue);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.d("LOGTAG", "Setting: " + accessibilityService);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.d("LOGTAG", "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
            Log.d("LOGTAG", "***END***");
        }
        else {
            Log.d("LOGTAG", "***ACCESSIBILIY IS DISABLED***");
        }
        return false;
    }
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        timer = new Timer();
        handler = new ScreenshotHandler();
        // One dialog is built with the service as context and reused by every showScreenshot call.
        screenshotDialog = new AlertDialog.Builder(this).create();
        windowParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutInflater = LayoutInflater.from(this);
        floatingButton = layoutInflater.inflate(R.layout.assistive_touch_layout, null);
        menuView = layoutInflater.inflate(R.layout.assistive_touch_inflate_layout, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // getIdentifier returns 0 when the platform lacks this dimension, which leaves
        // statusBarHeight at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = 0;
        if(resourceId > 0)
        {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // addView for an application overlay fails unless the app may draw over other apps.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner; an x equal to
        // the screen width starts the button at the right screen edge, 520 px down.
        windowParams.x = screenWidth;
        windowParams.y = 520;
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.format = PixelFormat.RGBA_8888;
        // Because the window is not focusable, key input stays with the window underneath while
        // touches on the button still arrive.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(floatingButton, windowParams);
        // The click listener fires only when DragTouchListener's onTouch returns false, since a
        // true return consumes the event.
        floatingButton.setOnTouchListener(new DragTouchListener(this));
        floatingButton.setOnClickListener(new ShowPopupClickListener(this));
        ImageView device = menuView.findViewById(R.id.device);
        ImageView screenshot = menuView.findViewById(R.id.screenshot);
        ImageView home = menuView.findViewById(R.id.home);
        ImageView notification = menuView.findViewById(R.id.notification);
        ImageView controlCenter = menuView.findViewById(R.id.controcenter);
        ImageView recents = menuView.findViewById(R.id.recent);
        ImageView power = menuView.findViewById(R.id.Power);
        ImageView lock = menuView.findViewById(R.id.LockScrenn);
        ImageView quickSettings = menuView.findViewById(R.id.QuickSettings);
        RelativeLayout menu = menuView.findViewById(R.id.rel);
        RelativeLayout panel = menuView.findViewById(R.id.rel2);
        ImageView volumeUp = menuView.findViewById(R.id.volumeup);
        ImageView volumeDown = menuView.findViewById(R.id.volumedown);
        ImageView torch = menuView.findViewById(R.id.Flash);
        ImageView back = menuView.findViewById(R.id.backarrow);
        AudioManager audio_manager = (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int  volume_level= audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Both switch listeners get the same menu and panel layouts, so they act on one shared
        // pair of views.
        device.setOnClickListener(new SwitchToPanelClickListener(menu, panel));
        back.setOnClickListener(new SwitchToMenuClickListener(menu, panel));
        torch.setOnClickListener(new TorchToggleClickListener(this));
        volumeUp.setOnClickListener(new VolumeUpClickListener(audio_manager));
        volumeDown.setOnClickListener(new VolumeDownClickListener(audio_manager));
        notification.setOnClickListener(new OpenNotificationsClickListener(this));
        recents.setOnClickListener(new RecentsClickListener(this));
        quickSettings.setOnClickListener(new CameraClickListener(this));
        controlCenter.setOnClickListener(new OpenControlCenterClickListener(this));
        power.setOnClickListener(new PowerDialogClickListener(this));
        lock.setOnClickListener(new LockScreenClickListener(this));
        home.setOnClickListener(new OpenMainClickListener(this));
        screenshot.setOnClickListener(new ScreenshotClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The overlay is removed here, or its window would outlive the service; cancelling the
        // Timer drops any pending dismissal.
        windowManager.removeView(floatingButton);
        timer.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A vendor-specific settings action is tried first; if nothing resolves it, the method falls
     * back to the generic accessibility settings, and if that also fails, it shows a toast and
     * returns without starting anything.
     */
    public final void openAccessibilitySettings() {
        Intent intent = new Intent("com.samsung.accessibility.installed_service");
        if (intent.resolveActivity(getPackageManager()) != null) {
            final String showArgs = getPackageName() + "/" + AccessibilityServiceExt.class.getName();
            final Bundle bundle = new Bundle();
            // The package/class string goes both into a direct extra and inside the bundle under
            // the show-fragment-args key.
            bundle.putString(":settings:fragment_args_key", showArgs);
            intent.putExtra(":settings:fragment_args_key", showArgs);
            intent.putExtra(":settings:show_fragment_args", bundle);
        } else {
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, R.string.missing_accessibility_settings_notice, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The flag is needed because startActivity is called from a Service, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // Shows the saved screenshot image in a full-screen dialog
    public void showScreenshot(String fileName) {
        // For example, the fileName "shot1" reads /sdcard/Pictures/shot1.png; decodeFile returns
        // null for a missing file, leaving the ImageView empty.
        Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/Pictures/" + fileName + ".png");
        screenshotView = layoutInflater.inflate(R.layout.screen_shot_show, null);
        ((ImageView) screenshotView.findViewById(R.id.screenshot)).setImageBitmap(bitmap);
        // The type is set before show, because a dialog from a Service must be an overlay window
        // to appear.
        screenshotDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        screenshotDialog.show();
        // The size is applied after show, which stretches the dialog to the screen size measured
        // in onCreate.
        WindowManager.LayoutParams attributes = screenshotDialog.getWindow().getAttributes();
        attributes.width = screenWidth;
        attributes.height = screenHeight;
        screenshotDialog.getWindow().setAttributes(attributes);
        screenshotDialog.getWindow().setContentView(screenshotView);
        // DismissScreenshotTask runs on the Timer's background thread after 3000 ms, not on the main
        // thread.
        timer.schedule(new DismissScreenshotTask(this), 3000);
    }

    /**
     * Moves the overlay from (startX, startY) to (endX, endY) over 100 ms with deceleration,
     * updating the window layout on each frame. When targetAlpha is true, the button ends at 0.85
     * alpha. The caller must start the animator.
     */
    public final ValueAnimator createMoveAnimator(int startX, int endX, int startY, int endY, boolean targetAlpha) {
        // X and Y are animated together and read back by the same names. With
        // DecelerateInterpolator's curve 1-(1-t)^2, moving X from 0 to 1000 reaches 750 at half
        // the duration.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("X", startX, endX), PropertyValuesHolder.ofInt("Y", startY, endY));
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer x = (Integer) animation.getAnimatedValue("X");
                Integer y = (Integer) animation.getAnimatedValue("Y");
                // updateViewLayout throws if floatingButton was already removed in onDestroy.
                windowParams.x = x;
                windowParams.y = y;
                windowManager.updateViewLayout(floatingButton, windowParams);
            }
        });
        // onAnimationEnd also runs after a cancel, so the alpha change applies then too; if
        // targetAlpha is false, the alpha is left unchanged.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if(targetAlpha) {
                    floatingButton.setAlpha(0.85f);
                }
            }
        });
        return animator;
    }

}
