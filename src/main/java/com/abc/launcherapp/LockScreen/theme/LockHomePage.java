/*
 * Builds and runs a lock screen page: one FrameLayout holding a status bar, a control-center view
 * with flashlight and camera buttons, a passcode panel, a pattern panel and a bottom swipe strip.
 * The constructor fills the status bar from the current battery, network, Wi-Fi, Bluetooth and
 * airplane state, and registers broadcast receivers that keep it current. keep() records each
 * receiver so that unregisterReceivers can drop them all. navigate switches between HOME, PASSCODE
 * and PATTERNCODE by hiding every panel and then showing the one for the new mode, either starting
 * the home animations or posting a reveal task. The constructor ends with navigate(HOME), which
 * needs mode to start at another value.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.QuickToggles;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.lockscreen.ChainAnimatorListener;
import app.lockscreen.AirplaneModeReceiver;
import app.lockscreen.FlashlightTouchListener;
import app.lockscreen.HideOnCancelListener;
import app.lockscreen.LockController;
import app.lockscreen.LockScreenView;
import app.lockscreen.PatternLockScreen;
import app.lockscreen.BatteryLevelListener;
import app.lockscreen.RestartAnimatorListener;
import app.lockscreen.ScaleTouchListener;
import app.lockscreen.ConnectivityReceiver;
import app.lockscreen.BluetoothStateReceiver;
import app.lockscreen.StartNextAnimatorListener;
import app.lockscreen.WifiStateReceiver;
import app.lockscreen.ViewHidingAnimatorListener;

import receiver.CallbackBroadcastReceiver;

/**
 * navigate and setUnlocked are the LockCallback methods, and both panels receive this page as
 * their callback.
 */
public final class LockHomePage implements LockCallback {
    /**
     * A new set is built on each switch to HOME, so this holds only the most recent one.
     */
    public AnimatorSet animatorSet;
    public View bottomHome;
    public ImageView flashlightButton,cameraButton;
    public View bottomView;
    /**
     * Flashlight code casts this to LockScreenService to read its torch state, so any other
     * LockController type fails with a ClassCastException.
     */
    public LockController host;
    public Context context;
    public FrameLayout root ;
    public LockScreenView controlCenter;
    public final String logTag = LockHomePage.class.getSimpleName();
    public ObjectAnimator hintFadeAnimator,logoSlideAnimator,logoFadeAnimator;
    public ObjectAnimator logoLiftAnimator,hintSlideAnimator;
    public TextView homeHint;
    public ImageView airplaneIcon,cellularIcon,wifiIcon,bluetoothIcon;
    public ImageView batteryIcon;
    public TextView batteryText;
    public View statusBar;
    public TextClock clock;
    public PassCodeScreen passcodePanel;
    public final PatternLockScreen patternPanel;
    /**
     * The screen Y at which the bottom touch strip begins, set once in the constructor.
     */
    public int touchStartY;
    public enum LockMode{HOME,PASSCODE,PATTERNCODE}
    /**
     * It starts at PASSCODE, not HOME, so that the constructor's closing navigate(HOME) sees a
     * different mode and runs the full HOME setup; starting at HOME would skip it.
     */
    public LockMode mode=LockMode.PASSCODE;
    /**
     * While introPlayed is false, switching to HOME forces the control center fully opaque and the
     * status bar back to Y 0.
     */
    public boolean introPlayed = false,passcodeEnabled = false,patternEnabled = false;
    /**
     * Only logs the power, battery and connectivity actions it hears. The battery level and scale
     * are read here but not stored. The battery icon is driven by the separate BatteryLevelListener
     * receiver.
     */
    public final class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent i) {
            if ("android.intent.action.ACTION_POWER_CONNECTED".equals(i.getAction())) {
                Log.i(logTag, "ACTION_POWER_CONNECTED");
            } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(i.getAction())) {
                Log.i(logTag, "ACTION_POWER_DISCONNECTED");
            } else if ("android.intent.action.BATTERY_LOW".equals(i.getAction())) {
                Log.i(logTag, "BATTERY_LOW");
            } else if ("android.intent.action.BATTERY_OKAY".equals(i.getAction())) {
                Log.i(logTag, "BATTERY_OKAY");
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(i.getAction())) {
                Log.i(logTag, "android.net.ConnectivityManager.CONNECTIVITY_ACTION");
            } else if ("android.intent.action.BATTERY_CHANGED".equals(i.getAction())) {
                Log.i(logTag, "android.ACTION_BATTERY_CHANGED");
                i.getIntExtra("level", -1);
                i.getIntExtra("scale", -1);
            }
        }
    }
    /**
     * Builds the whole view tree and starts listening for status broadcasts, so every call
     * registers a new set of receivers that need unregisterReceivers later.
     */
    public LockHomePage(Context context, LockController host) {
        this.host = host;
        this.context = context;
        context.getResources().getDimensionPixelSize(R.dimen.lock_home_statusbar_margin_top);
        this.root = new FrameLayout(context); //it's the parent view of our lockscreen; it contains 4 parts: top statusbar, middle control center, middle passcode screen or middle pattern screen and bottom "home" view.
        this.controlCenter =new LockScreenView(context, this);
        this.passcodePanel = new PassCodeScreen(context, host, this);
        // The panel's callback is set again after construction, and the pattern panel's
        // themeSettings likewise, so both call back into this page.
        this.passcodePanel.callback = this;
        this.patternPanel = new PatternLockScreen(context, host, this);
        this.patternPanel.themeSettings =this;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        statusBar = inflater.inflate(R.layout.layout_status_bar, null);
        clock = statusBar.findViewById(R.id.txtClock);
        batteryText = statusBar.findViewById(R.id.txtBatteryPercent);
        airplaneIcon =  statusBar.findViewById(R.id.imgAirplaneMode);
        cellularIcon =  statusBar.findViewById(R.id.imgCellularNetwork);
        wifiIcon =  statusBar.findViewById(R.id.imgWifi);
        bluetoothIcon =  statusBar.findViewById(R.id.imgBluetooth);
        batteryIcon =  statusBar.findViewById(R.id.imgBattery);
        // Both 12- and 24-hour formats get the same pattern, so the device's 24-hour setting never
        // changes the clock. With use12HourFormat it is a 12-hour "hh:mm" with a leading zero,
        // otherwise 24-hour "HH:mm".
        if (LauncherHelper.use12HourFormat) {
            clock.setFormat24Hour("hh:mm");
            clock.setFormat12Hour("hh:mm");
        } else {
            clock.setFormat12Hour("HH:mm");
            clock.setFormat24Hour("HH:mm");
        }
        // BATTERY_PROPERTY_CAPACITY gives the charge as a percentage, so the status bar is filled
        // before the first battery broadcast arrives.
        updateBattery(((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging());
        // The status readers need a context; after a boot no launcher screen has given them one.
        if (QuickToggles.activity == null) QuickToggles.activity = context.getApplicationContext();
        updateSignal();
        airplaneIcon.setVisibility(QuickToggles.isAirplaneModeOn()?View.VISIBLE:View.GONE);
        bluetoothIcon.setVisibility(QuickToggles.isBluetoothEnabled()?View.VISIBLE:View.GONE);
        wifiIcon.setVisibility(QuickToggles.isWifiEnabled()?View.VISIBLE:View.GONE);
        // BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery state
        // right away and then each later change.
        context.registerReceiver(keep(new CallbackBroadcastReceiver(new BatteryLevelListener(this))), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        context.registerReceiver(keep(new ConnectivityReceiver(this)), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        context.registerReceiver(keep(new AirplaneModeReceiver(this)), new IntentFilter("android.intent.action.AIRPLANE_MODE"));
        context.registerReceiver(keep(new BluetoothStateReceiver(this)), new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        context.registerReceiver(keep(new WifiStateReceiver(this)), new IntentFilter("android.net.wifi.STATE_CHANGE"));
        // If the asset cannot be opened, background stays null and createFromStream yields no
        // drawable, so the page is left without a background image instead of failing.
        InputStream background = null;
        try {
            background = context.getAssets().open("wps" + "/" + "1.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable drawable = Drawable.createFromStream(background, null);
        // The stream is closed only after the drawable has been decoded from it.
        try {
            if (background != null) background.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.root.setBackground(drawable); //set our lockscreen background
        this.root.addView(this.controlCenter.getView()); //add control center
        this.root.addView(this.passcodePanel.getView());//add pass code panel
        this.root.addView(this.patternPanel.getRootView());//add pattern lock panel
        // The reveal task posted for PASSCODE makes the dots and keys visible again, so they start
        // hidden here.
        passcodePanel.hideDotsAndKeys(); //hide dots and numbers in the passcode panel
        this.passcodePanel.getView().setVisibility(View.GONE); //hide the panel first;
        this.patternPanel.getRootView().setVisibility(View.GONE);//hide the panel first;
        // Added after the panels, so the status bar is drawn above them.
        this.root.addView(statusBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ScreenStatusReceiver screenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED");
        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        filter.addAction("android.intent.action.BATTERY_LOW");
        filter.addAction("android.intent.action.BATTERY_OKAY");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        context.registerReceiver(keep(screenStatusReceiver), filter);
        // The carrier name is only logged and not shown anywhere on the page.
        String carrier = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        if (carrier != null) {
            Log.i(logTag, "carrier " + carrier);
        } else
            Log.i(logTag, "carrier null");

        //initialize the flashlight at the left bottom

        RelativeLayout.LayoutParams flashlightParams=new RelativeLayout.LayoutParams(context.getResources().
                getDimensionPixelSize(R.dimen.control_center_group_1_item_size),
                context.getResources().getDimensionPixelSize(R.dimen.control_center_group_1_item_size));
        // Both the plain left margin and the start margin are set, so the gap holds whether the
        // layout is resolved by absolute or by relative direction.
        flashlightParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.lock_home_button_margin_left_right);
        flashlightParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.lock_home_button_margin_left_right));
        flashlightParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.lock_home_button_margin_bottom);
        // Only bottom alignment is added, so the button sits at the parent's default left or start
        // edge.
        flashlightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        flashlightButton = new ImageView(context);
        int padding=context.getResources().getDimensionPixelSize(R.dimen.control_center_group_1_image_padding);
        flashlightButton.setPadding(padding,padding,padding,padding);
        flashlightButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_off);
        flashlightButton.setBackgroundResource(R.drawable.lock_home_button_shape);
        ((RelativeLayout) this.controlCenter.getView()).addView(flashlightButton, flashlightParams);
        // Without a camera flash the button is hidden but still gets its touch listener below.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashlightButton.setVisibility(View.GONE);
        } else {
            // The icon and background mirror the service's current torch state; navigate(HOME)
            // repeats this check because the torch may change while another panel is shown.
            if (((LockScreenService) host).torch.torchOn) {
                flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_on);
                flashlightButton.setBackgroundResource(R.drawable.lock_home_flashlight_button_shape);
            } else {
                flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_off);
                flashlightButton.setBackgroundResource(R.drawable.lock_home_button_shape);
            }
        }
        flashlightButton.setOnTouchListener(new FlashlightTouchListener(this));
        //initialize the camera icon at the right bottom
        RelativeLayout.LayoutParams cameraParams=new RelativeLayout.LayoutParams(context.getResources().
                getDimensionPixelSize(R.dimen.control_center_group_1_item_size),
                context.getResources().getDimensionPixelSize(R.dimen.control_center_group_1_item_size));
        cameraParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.lock_home_button_margin_left_right);
        cameraParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.lock_home_button_margin_left_right));
        cameraParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.lock_home_button_margin_bottom);
        cameraParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Right and end are both set so the camera button pins to the far edge under either layout
        // direction.
        cameraParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cameraParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        cameraButton = new ImageView(context);
        int paddingcam=context.getResources().
                getDimensionPixelSize(R.dimen.control_center_group_1_image_padding);

        cameraButton.setPadding(paddingcam,paddingcam,paddingcam,paddingcam);
        cameraButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cameraButton.setImageResource(R.drawable.ios11_control_center_camera);
        cameraButton.setBackgroundResource(R.drawable.lock_home_button_shape);
        ((RelativeLayout) this.controlCenter.getView()).addView(cameraButton, cameraParams);
        cameraButton.setOnTouchListener(new ScaleTouchListener(this));
        this.bottomView = inflater.inflate(R.layout.lockscreen_bottom_view, null);
        this.bottomHome = this.bottomView.findViewById(R.id.lock_screen_home_bottom);
        this.homeHint = this.bottomView.findViewById(R.id.lock_screen_home_text);
        // Children of root may draw past its bounds, which keeps the shifted bottom views from
        // being clipped.
        this.root.setClipChildren(false);
        int touchheight = context.getResources().getDimensionPixelSize(R.dimen.lock_home_bottomtouch_height);
        // Worked example: a display height of 1920 px and a strip of 150 px give touchStartY 1770,
        // where the strip's top edge lies; heightPixels comes from the system resources' display
        // metrics.
        this.touchStartY = Resources.getSystem().getDisplayMetrics().heightPixels - touchheight;
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, touchheight);
        bottomParams.gravity = Gravity.BOTTOM;
        // Added last, so the bottom strip is drawn above everything else and gets touches first
        // where it overlaps.
        this.root.addView(this.bottomView, bottomParams);
        this.bottomView.setOnTouchListener(new SwipeTouchListener(this, this.bottomView));
        // Sets up HOME through the same path as any later switch; see the note on mode.
        navigate(LockMode.HOME);
    }
    @Override
    public final void navigate(LockMode newMode) {
        // The hints go back to the prompt on every call, which clears any message a panel showed.
        this.passcodePanel.hintText.setText(R.string.string_enter_pass_code);
        this.patternPanel.hintText.setText(R.string.string_enter_pass_code);
        if (this.mode != newMode) {
            this.mode = newMode;
            // Every part is hidden first, so exactly one mode's views are visible afterwards
            // whatever mode came before.
            this.controlCenter.getView().setVisibility(View.GONE);
            this.bottomView.setVisibility(View.GONE);
            this.passcodePanel.hideDotsAndKeys();
            Objects.requireNonNull(this.patternPanel);
            this.passcodePanel.getView().setVisibility(View.GONE);
            this.patternPanel.getRootView().setVisibility(View.GONE);
            if (newMode == LockMode.HOME) {
                // The flashlight is refreshed on each return to HOME so its icon follows the torch
                // state.
                if (!this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    this.flashlightButton.setVisibility(View.GONE);
                } else if (((LockScreenService) this.host).torch.torchOn) {
                    this.flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_on);
                    this.flashlightButton.setBackgroundResource(R.drawable.lock_home_flashlight_button_shape);
                } else {
                    this.flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_off);
                    this.flashlightButton.setBackgroundResource(R.drawable.lock_home_button_shape);
                }
                if (!this.introPlayed) {
                    this.controlCenter.getView().setAlpha(1.0f);
                    this.statusBar.setY(0.0f);
                }
                // The hint fade (1 to 0 over 1000 ms) and logoFadeAnimator are built here but are
                // not part of animatorSet; this method does not start them.
                this.hintFadeAnimator = ObjectAnimator.ofFloat(this.homeHint, "alpha", 1.0f, 0.0f);
                this.hintFadeAnimator.setDuration(1000);
                this.hintFadeAnimator.addListener(new ViewHidingAnimatorListener(this));
                this.hintSlideAnimator = ObjectAnimator.ofFloat(this.homeHint, "translationY", -10.0f, -55.0f);
                this.hintSlideAnimator.setStartDelay(500);
                this.hintSlideAnimator.setDuration(800);
                this.hintSlideAnimator.addListener(new RestartAnimatorListener(this));
                this.logoSlideAnimator = ObjectAnimator.ofFloat(this.bottomHome, "translationY", -70.0f, 0.0f);
                this.logoSlideAnimator.setDuration(500);
                // Alpha goes from 1 to 1, so nothing visibly changes; the animator only spans 7000
                // ms for its listener.
                this.logoFadeAnimator = ObjectAnimator.ofFloat(this.bottomHome, "alpha", 1.0f, 1.0f);
                this.logoFadeAnimator.setDuration(7000);
                this.logoFadeAnimator.addListener(new ChainAnimatorListener(this));
                this.logoLiftAnimator = ObjectAnimator.ofFloat(this.bottomHome, "translationY", 0.0f, -70.0f);
                this.logoLiftAnimator.setDuration(1500);
                this.logoLiftAnimator.addListener(new HideOnCancelListener(this));
                // Timeline: logoLiftAnimator runs from 0 to 1500 ms and lifts the logo to -70 px;
                // hintSlideAnimator runs alongside it after its own 500 ms delay, from 500 to 1300
                // ms; logoSlideAnimator then brings the logo back to 0 from 1500 to 2000 ms.
                this.animatorSet = new AnimatorSet();
                this.animatorSet.play(this.logoLiftAnimator).with(this.hintSlideAnimator);
                this.animatorSet.play(this.logoSlideAnimator).after(this.logoLiftAnimator);
                this.animatorSet.start();
                // This listener is added after start(), so it misses the set's start notification
                // but still receives the later ones.
                this.animatorSet.addListener(new StartNextAnimatorListener(this));
                this.controlCenter.getView().setVisibility(View.VISIBLE);
                this.bottomView.setVisibility(View.VISIBLE);
            } else if (newMode.equals(LockMode.PASSCODE)) {
                // The status bar may have been moved on the home page, so it is put back at the
                // top before a panel shows.
                if (this.statusBar.getY() != 0.0f) {
                    this.statusBar.setY(0.0f);
                }
                this.passcodePanel.getView().setVisibility(View.VISIBLE);
                // Removing before posting leaves at most one pending reveal, even if the mode
                // changes quickly.
                this.passcodePanel.getView().removeCallbacks(this.passcodeRevealTask);
                // Posting defers the reveal until after this method returns, when the now-visible
                // panel's measured sizes are read.
                this.passcodePanel.getView().post(this.passcodeRevealTask);
            } else if (newMode.equals(LockMode.PATTERNCODE)) {
                if (this.statusBar.getY() != 0.0f) {
                    this.statusBar.setY(0.0f);
                }
                this.patternPanel.getRootView().setVisibility(View.VISIBLE);
                // The pattern reveal goes through the passcode panel's message queue, so its
                // removeCallbacks must use that same view.
                this.passcodePanel.getView().removeCallbacks(this.patternRevealTask);
                this.passcodePanel.getView().post(this.patternRevealTask);
            }
        }
    }

    /**
     * Pops in each code dot and keypad key from scale 0 and alpha 0 to full size over 200 ms,
     * pivoting at the view's centre.
     */
    public Runnable passcodeRevealTask = new Runnable() {
        @Override
        public void run(){
            Objects.requireNonNull(LockHomePage.this.passcodePanel);
            // These three holders are shared by every animator below, so all dots and keys follow
            // the same curve.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F);
            // All dots take their pivot from the first dot's width, used for both X and Y; for
            // example, a width of 25 px gives a pivot of 12 through integer division. dots must
            // hold at least codeLength entries.
            int width = LockHomePage.this.passcodePanel.dots[0].getMeasuredWidth();
            for (int i = 0; i < LockHomePage.this.passcodePanel.codeLength; i++) {
                LockHomePage.this.passcodePanel.dots[i].setPivotX((float) (width / 2));
                LockHomePage.this.passcodePanel.dots[i].setPivotY((float) (width / 2));
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(LockHomePage.this.passcodePanel.dots[i], scaleX, scaleY, alpha);
                anim.setDuration(200);
                // start() is called before alpha is set to 0, so the dot stays hidden until the
                // animator's first frame raises its alpha.
                anim.start();
                LockHomePage.this.passcodePanel.dots[i].setAlpha(0f);
                LockHomePage.this.passcodePanel.dots[i].setVisibility(View.VISIBLE);
            }
            // The grid's visible positions are used directly as child indexes.
            int minIndex = passcodePanel.passCodeGrid.getFirstVisiblePosition();
            int maxIndex = passcodePanel.passCodeGrid.getLastVisiblePosition();
            View view = passcodePanel.passCodeGrid.getChildAt(minIndex);
            // If the grid has no child at that index yet, the keys are left as they are and only
            // the dots are revealed.
            if (view != null) {
                int keyWidth = view.getMeasuredWidth();
                for (int i = minIndex; i <= maxIndex; i++) {
                    // Positions 9 and 11 are skipped, so they get no reveal animation and keep
                    // their current visibility.
                    if (i != 9 && i != 11) {
                        passcodePanel.passCodeGrid.getChildAt(i).setPivotX((float) (keyWidth / 2));
                        passcodePanel.passCodeGrid.getChildAt(i).setPivotY((float) (keyWidth / 2));
                        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(passcodePanel.passCodeGrid.getChildAt(i), scaleX, scaleY, alpha);
                        anim.setDuration(200);
                        anim.start();
                        passcodePanel.passCodeGrid.getChildAt(i).setAlpha(0f);
                        passcodePanel.passCodeGrid.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    public Runnable patternRevealTask = new Runnable() {
        @Override
        public void run(){
            patternPanel.patternView.playRevealAnimation();
        }
    };
    @Override
    public final void setUnlocked(boolean unlock) {
    }
    /**
     * Scales the view's X from x1 to x2 and its Y from y1 to y2 over 200 ms, starting at once.
     */
    public final void animateScale(View view, float x1, float x2, float y1, float y2) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", new float[]{x1, x2}), PropertyValuesHolder.ofFloat("scaleY", new float[]{y1, y2}));
        animator.setDuration(200);
        animator.start();
    }
    /**
     * The percentage is shown as given, for example 57 becomes "57%", and it picks one of five
     * icon bands with upper bounds 20, 40, 60, 80 and above. For example, 20 uses the 20 icon, 21
     * the 40 icon and 85 the 100 icon; a negative value falls into the 20 band.
     */
    public final void updateBattery(int i, boolean isCharging) {
        this.batteryText.setText(String.valueOf(i + "%"));
        if (i <= 20) {
            this.batteryIcon.setImageResource(isCharging ? R.drawable.icn_battery_20_charging : R.drawable.icn_battery_20);
        } else if (i <= 40) {
            this.batteryIcon.setImageResource(isCharging ? R.drawable.icn_battery_40_charging : R.drawable.icn_battery_40);
        } else if (i <= 60) {
            this.batteryIcon.setImageResource(isCharging ? R.drawable.icn_battery_60_charging : R.drawable.icn_battery_60);
        } else if (i <= 80) {
            this.batteryIcon.setImageResource(isCharging ? R.drawable.icn_battery_80_charging : R.drawable.icn_battery_80);
        } else {
            this.batteryIcon.setImageResource(isCharging ? R.drawable.icn_battery_100_charging : R.drawable.icn_battery_100);
        }
    }
    /** The status receivers this page registered, so that the page's owner can drop them with it. */
    public final List<BroadcastReceiver> receivers = new ArrayList<>();

    /**
     * Returns the same receiver so the call can wrap registerReceiver inline while also recording
     * it.
     */
    private BroadcastReceiver keep(BroadcastReceiver receiver) {
        receivers.add(receiver);
        return receiver;
    }

    /** Unregisters the page's receivers once the page is replaced or its service ends. */
    public final void unregisterReceivers() {
        for (BroadcastReceiver receiver : receivers) {
            context.unregisterReceiver(receiver);
        }
        // Clearing the list keeps a second call from unregistering the same receivers again, which
        // would throw IllegalArgumentException.
        receivers.clear();
    }

    /**
     * The icon reflects only whether any network is connected: full bars when connected, none
     * otherwise; signal strength is not read.
     */
    public final void updateSignal() {
        boolean connected = QuickToggles.isNetworkConnected();
        this.cellularIcon.setImageResource(connected ? R.drawable.ic_cellular_signal_4 : R.drawable.ic_cellular_signal_0);
    }
}
