/*
 * Builds the launcher's control-center panel: onCreateView inflates the layout, binds each icon,
 * layout and slider to a listener that receives this fragment, and fills in the date. System state
 * reaches the views by two paths. refreshControls reads everything at once, on resume and from
 * listeners such as AirplaneModeClickListener, while the observers and receivers set up in
 * registerObservers update single controls as changes arrive. Both paths first set a view's
 * selected flag and then call updateToggleView or updateControlView, which paint colors and
 * backgrounds from that flag. Observers are registered only after the write-settings permission
 * check passes, and onDestroy unregisters whatever was registered.
 */
package app.settings;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.launcher.utils.ControlViewManager;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.LockType;
import app.launcher.utils.QuickToggles;
import app.launcher.utils.SettingsKeys;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.view.BoxedVertical;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ControlCenterFragment extends androidx.fragment.app.Fragment {
    /**
     * Static and written only in onCreateView, so it holds the activity of whichever instance most
     * recently created its view.
     */
    public static androidx.fragment.app.FragmentActivity hostActivity;
    public AudioManager audioManager;
    /**
     * These observer and receiver fields stay null until registerObservers runs; onDestroy relies
     * on that to skip unregistering what was never registered.
     */
    public ContentObserver brightnessObserver;
    public ContentObserver volumeObserver;
    public ContentObserver rotationObserver;
    public BroadcastReceiver wifiReceiver;
    public BroadcastReceiver bluetoothReceiver;
    public BroadcastReceiver dndReceiver;
    public QuickToggles quickToggles;
    public ControlViewManager controlViewManager;
    public TextView txtDate;
    public TextView txtDay;
    public LauncherHelper launcherHelper;
    public BoxedVertical sliderBrightness;
    public BoxedVertical sliderVolume;
    public RelativeLayout loutScreenRotation;
    public RelativeLayout loutDndMode;
    public LinearLayout loutCalendar;
    public LinearLayout loutScreenMirroring;
    public LinearLayout loutSwipeInfo;
    public View rootView;
    /**
     * Static like hostActivity; onCreateView assigns it and passes it to
     * LauncherHelper.setBackgroundWallpaper.
     */
    public static RelativeLayout rootLayout;
    public ImageView imgFlashlight;
    public ImageView imgTimer;
    public ImageView imgQrScanner;
    public ImageView imgLock;
    public ImageView imgAirplaneMode,  imgBattery,  imgDnd, imgCellularNetwork, imgBluetooth;
    public ImageView imgRotation, imgWifi;
    public ImageView imgCalculator, imgCamera;
    /**
     * Decides whether loutSwipeInfo is shown; it stays false unless the fragment arguments carry
     * SettingsKeys.showSwipeInfoKey.
     */
    public boolean showSwipeInfo = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        this.rootView = inflater.inflate(R.layout.fragment_control_center, container, false);
        hostActivity = getActivity();
        this.launcherHelper = new LauncherHelper(hostActivity);
        this.quickToggles = new QuickToggles(getActivity());
        this.audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Arguments are optional: with no bundle, or without a given key, the field defaults stay
        // in place.
        if (getArguments() != null) {
            if (getArguments().containsKey(SettingsKeys.showSwipeInfoKey)) {
                this.showSwipeInfo = getArguments().getBoolean(SettingsKeys.showSwipeInfoKey);
            }
            if (getArguments().containsKey(SettingsKeys.controlCenterTypeKey)) {
                LockType lockType = (LockType) getArguments().getSerializable(SettingsKeys.controlCenterTypeKey);
            }
        }
        rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.loutRoot);
        RelativeLayout loutList = (RelativeLayout) this.rootView.findViewById(R.id.loutList);
        this.imgAirplaneMode = (ImageView) this.rootView.findViewById(R.id.imgControlAirplaneMode);
        this.imgCellularNetwork = (ImageView) this.rootView.findViewById(R.id.imgControlCellularNetwork);
        this.imgWifi = (ImageView) this.rootView.findViewById(R.id.imgControlWifi);
        this.imgBluetooth = (ImageView) this.rootView.findViewById(R.id.imgControlBluetooth);
        this.loutScreenRotation = (RelativeLayout) this.rootView.findViewById(R.id.loutScreenRotation);
        this.imgRotation = (ImageView) this.rootView.findViewById(R.id.imgControlRotation);
        this.imgLock = (ImageView) this.rootView.findViewById(R.id.imgControlLock);
        this.loutDndMode = (RelativeLayout) this.rootView.findViewById(R.id.loutDndMode);
        this.imgDnd = (ImageView) this.rootView.findViewById(R.id.imgControlDnd);
        this.imgFlashlight = (ImageView) this.rootView.findViewById(R.id.imgControlFlashlight);
        this.imgTimer = (ImageView) this.rootView.findViewById(R.id.imgControlTimer);
        this.imgQrScanner = (ImageView) this.rootView.findViewById(R.id.imgControlQrScanner);
        this.imgBattery = (ImageView) this.rootView.findViewById(R.id.imgControlBattery);
        this.imgCalculator = (ImageView) this.rootView.findViewById(R.id.imgControlCalculator);
        this.imgCamera = (ImageView) this.rootView.findViewById(R.id.imgControlCamera);
        this.loutCalendar = (LinearLayout) this.rootView.findViewById(R.id.loutCalendar);
        this.loutScreenMirroring = (LinearLayout) this.rootView.findViewById(R.id.loutScreenMirroring);
        this.sliderBrightness = (BoxedVertical) this.rootView.findViewById(R.id.sliderBrightness);
        this.sliderVolume = (BoxedVertical) this.rootView.findViewById(R.id.sliderVoiceControl);
        this.loutSwipeInfo = (LinearLayout) this.rootView.findViewById(R.id.loutSwipeInfo);
        this.txtDate = (TextView) this.rootView.findViewById(R.id.txtDate);
        this.txtDay = (TextView) this.rootView.findViewById(R.id.txtDay);
        // "dd" gives the two-digit day of the month in the default locale, for example 07; "EE"
        // with Locale.ENGLISH gives the short weekday, for example Mon, whatever the device
        // language.
        this.txtDate.setText(new SimpleDateFormat("dd").format(Calendar.getInstance().getTime()));
        this.txtDay.setText(new SimpleDateFormat("EE", Locale.ENGLISH).format(Long.valueOf(Calendar.getInstance().getTime().getTime())));
        this.controlViewManager = new ControlViewManager(getActivity(), this.rootView);
        LauncherHelper.setBackgroundWallpaper(hostActivity, rootLayout, true);
        if (this.showSwipeInfo) {
            this.loutSwipeInfo.setVisibility(View.VISIBLE);
        } else {
            this.loutSwipeInfo.setVisibility(View.GONE);
        }
        // Every listener receives this fragment so it can call back into it, as
        // AirplaneModeClickListener does with refreshControls.
        this.imgAirplaneMode.setOnClickListener(new AirplaneModeClickListener(this));
        this.imgCellularNetwork.setOnClickListener(new DataRoamingClickListener(this));
        this.imgWifi.setOnClickListener(new InternetPanelClickListener(this));
        this.imgBluetooth.setOnClickListener(new BluetoothClickListener(this));
        this.loutScreenRotation.setOnClickListener(new AutoRotateClickListener(this));
        this.loutDndMode.setOnClickListener(new DoNotDisturbClickListener(this));
        this.sliderBrightness.setOnBoxedPointsChangeListener(new BrightnessListener(this));
        this.sliderVolume.setOnBoxedPointsChangeListener(new VolumeListener(this));
        this.loutScreenMirroring.setOnClickListener(new WifiDisplayClickListener(this));
        this.loutCalendar.setOnClickListener(new CalendarAppClickListener(this));
        this.imgFlashlight.setOnClickListener(new FlashlightClickListener(this));
        this.imgTimer.setOnClickListener(new TimerAppClickListener(this));
        this.imgCalculator.setOnClickListener(new CalculatorAppClickListener(this));
        this.imgCamera.setOnClickListener(new CameraAppClickListener(this));
        this.imgQrScanner.setOnClickListener(new ShowAdClickListener(this));
        this.imgBattery.setOnClickListener(new PowerUsageClickListener(this));
        // Observers are registered here only when the permission check passes. Otherwise
        // onActivityResult registers them once the permission result comes back.
        if (LauncherHelper.requestWriteSettingsPermission(getActivity(), true)) {
            registerObservers();
        }
        return this.rootView;
    }

    /**
     * Every brightness change moves the slider to the stored system value, or to 0 when the key is
     * absent. Nothing happens once getActivity() returns null.
     */
    public class BrightnessObserver extends ContentObserver {
        public BrightnessObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            if (ControlCenterFragment.this.getActivity() != null) {
                ControlCenterFragment.this.sliderBrightness.setValue(Settings.System.getInt(ControlCenterFragment.this.getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
            }
        }
    }

    /**
     * Sets the volume slider to the current music-stream volume on any change under the system
     * settings URI, whether or not that change concerned volume.
     */
    public class VolumeObserver extends ContentObserver {
        public VolumeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            ControlCenterFragment.this.sliderVolume.setValue(ControlCenterFragment.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    /**
     * Copies the rotation-lock state into loutScreenRotation's selected flag, then repaints it
     * with animation through updateControlView.
     */
    public class RotationObserver extends ContentObserver {
        public RotationObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            ControlCenterFragment.this.loutScreenRotation.setSelected(QuickToggles.isRotationLocked());
            ControlCenterFragment.this.updateControlView(ControlCenterFragment.this.loutScreenRotation, true);
        }
    }

    /**
     * Selects the Wi-Fi icon only while the broadcast's NetworkInfo extra reports a connection,
     * then repaints it through updateToggleView.
     */
    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (((NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)).isConnected()) {
                ControlCenterFragment.this.imgWifi.setSelected(true);
            } else {
                ControlCenterFragment.this.imgWifi.setSelected(false);
            }
            ControlCenterFragment.this.updateToggleView(ControlCenterFragment.this.imgWifi);
        }
    }

    public class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Integer.MIN_VALUE is the default when the extra is missing. That value and the
                // turning-on and turning-off states match neither branch, so the icon keeps its
                // previous selection but is still repainted.
                int extra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                if (extra == BluetoothAdapter.STATE_OFF) {
                    ControlCenterFragment.this.imgBluetooth.setSelected(false);
                } else if (extra == BluetoothAdapter.STATE_ON) {
                    ControlCenterFragment.this.imgBluetooth.setSelected(true);
                }
                ControlCenterFragment.this.updateToggleView(ControlCenterFragment.this.imgBluetooth);
            }
        }
    }

    public class DndStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The layout is selected only for priority-only filtering; any other filter value,
            // such as alarms-only or total silence, clears it.
            if (intent.getAction().equals(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED)) {
                if (((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                    ControlCenterFragment.this.loutDndMode.setSelected(true);
                } else {
                    ControlCenterFragment.this.loutDndMode.setSelected(false);
                }
                ControlCenterFragment.this.updateControlView(ControlCenterFragment.this.loutDndMode, true);
            }
        }
    }

    /**
     * Applies the final rotation-lock colors when an animation ends through
     * updateRotationLock(!rotate). A full spin (rotate true) ends in the unlocked colors and a
     * tilt (rotate false) ends in the locked ones.
     */
    public class RotationAnimationListener implements Animation.AnimationListener {
        final  boolean rotate;

        public RotationAnimationListener(boolean rotate) {
            this.rotate = rotate;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            ControlCenterFragment.this.updateRotationLock(!this.rotate);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Controls are re-read only when the permission check passes; controlViewManager refreshes
        // either way once onCreateView has created it.
        if (LauncherHelper.requestWriteSettingsPermission(getActivity(), false)) {
            refreshControls();
        }
        if (this.controlViewManager != null) {
            this.controlViewManager.refresh();
        }
    }

    /**
     * Does nothing while detached. Otherwise each call creates fresh observer and receiver objects
     * and registers them. Each new Handler() binds to the calling thread's Looper, so onChange
     * callbacks arrive on that thread. The torch callback is registered with a null handler, which
     * also delivers on the calling thread's Looper.
     */
    public final void registerObservers() {
        if (getActivity() != null) {
            this.brightnessObserver = new BrightnessObserver(new Handler());
            this.volumeObserver = new VolumeObserver(new Handler());
            this.rotationObserver = new RotationObserver(new Handler());
            getActivity().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, this.brightnessObserver);
            // Volume has no settings key of its own here, so this observer listens on the whole
            // system settings URI and the keys below it.
            getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);
            getActivity().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this.rotationObserver);
            this.wifiReceiver = new WifiStateReceiver();
            getActivity().registerReceiver(this.wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            this.bluetoothReceiver = new BluetoothStateReceiver();
            getActivity().registerReceiver(this.bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            this.dndReceiver = new DndStateReceiver();
            getActivity().registerReceiver(this.dndReceiver, new IntentFilter(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED));
            ((CameraManager) QuickToggles.activity.getSystemService(Context.CAMERA_SERVICE)).registerTorchCallback(QuickToggles.torchCallback, null);
        }
    }

    /**
     * Only loutDndMode and loutScreenRotation are handled; any other view, or a null
     * getActivity(), returns without change. For DND the optional animation starts first and the
     * colors apply immediately. For rotation the colors come from updateRotationLock, either right
     * away or from RotationAnimationListener when the animation ends.
     */
    public final void updateControlView(View view, boolean animate) {
        switch (view.getId()) {
            case R.id.loutDndMode:
                if (getActivity() != null) {
                    if (animate) {
                        animateDndIcon();
                    }
                    if (view.isSelected()) {
                        this.imgDnd.setColorFilter(getActivity().getResources().getColor(R.color.c_6A5DDC));
                        this.loutDndMode.setBackgroundResource(R.drawable.bg_control_center_selected);
                        return;
                    }
                    this.imgDnd.setColorFilter(getActivity().getResources().getColor(R.color.white));
                    this.loutDndMode.setBackgroundResource(R.drawable.bg_control_center_unselected);
                    return;
                }
                return;
            case R.id.loutScreenRotation:
                if (getActivity() != null) {
                    // Trace: an unselected layout with animate true spins 360 degrees, and the
                    // listener then calls updateRotationLock(false), giving white icons and the
                    // unselected background. A selected one tilts 30 degrees and then turns the
                    // icons red.
                    if (!view.isSelected()) {
                        if (animate) {
                            animateRotation(true);
                            return;
                        } else {
                            updateRotationLock(false);
                            return;
                        }
                    } else if (animate) {
                        animateRotation(false);
                        return;
                    } else {
                        updateRotationLock(true);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * rotate true builds a 700 ms full turn about the icon's center (pivot 0.5, 0.5 relative to
     * itself); false builds a 200 ms turn to 30 degrees. The linear interpolator keeps the angular
     * speed constant.
     */
    public final void animateRotation(boolean rotate) {
        Animation animation;
        long duration;
        if (rotate) {
            animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            duration = 700;
        } else {
            animation = new RotateAnimation(0.0f, 30.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            duration = 200;
        }
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new RotationAnimationListener(rotate));
        this.imgRotation.startAnimation(animation);
    }

    /**
     * true paints the rotation and lock icons with c_ff0000 and sets the selected background;
     * false paints them white with the unselected background. Colors are read through
     * getActivity(), so the fragment must be attached.
     */
    public final void updateRotationLock(boolean rotateModeOn) {
        if (rotateModeOn) {
            this.imgRotation.setColorFilter(getActivity().getResources().getColor(R.color.c_ff0000));
            this.imgLock.setColorFilter(getActivity().getResources().getColor(R.color.c_ff0000));
            this.loutScreenRotation.setBackgroundResource(R.drawable.bg_control_center_selected);
            return;
        }
        this.imgRotation.setColorFilter(getActivity().getResources().getColor(R.color.white));
        this.imgLock.setColorFilter(getActivity().getResources().getColor(R.color.white));
        this.loutScreenRotation.setBackgroundResource(R.drawable.bg_control_center_unselected);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the observers are registered before the controls are read. A different
        // request code, or a permission check that still fails, leads to the toast instead.
        if (requestCode == LauncherHelper.writeSettingsRequestCode && LauncherHelper.requestWriteSettingsPermission(getActivity(), false)) {
            registerObservers();
            refreshControls();
            return;
        }
        Toast.makeText(getActivity(), "Write settings permission is not granted!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each ImageView is painted from its selected flag. When selected, airplane uses the orange
     * round background, cellular green, and Wi-Fi and Bluetooth blue, all with a white icon;
     * unselected uses the gray round background with a black icon. Views not listed are left
     * untouched.
     */
    public final void updateToggleView(View view) {
        int backgroundResource;
        switch (view.getId()) {
            case R.id.imgControlAirplaneMode:
            case R.id.imgControlBluetooth:
            case R.id.imgControlCellularNetwork:
            case R.id.imgControlWifi:
                if (view.isSelected()) {
                    if (view.getId() == R.id.imgControlAirplaneMode) {
                        backgroundResource = R.drawable.bg_round_img_selected_orange;
                    } else if (view.getId() == R.id.imgControlCellularNetwork) {
                        backgroundResource = R.drawable.bg_round_img_selected_green;
                    } else {
                        backgroundResource = R.drawable.bg_round_img_selected_blue;
                    }
                    view.setBackgroundResource(backgroundResource);
                    ((ImageView) view).setColorFilter(getActivity().getResources().getColor(R.color.white));
                    return;
                }
                view.setBackgroundResource(R.drawable.bg_round_img_unselected_gray);
                ((ImageView) view).setColorFilter(getActivity().getResources().getColor(R.color.black));
                return;
            // Flashlight keeps the panel background style like the larger controls, and is skipped
            // once getActivity() returns null.
            case R.id.imgControlFlashlight:
                if (getActivity() != null) {
                    if (view.isSelected()) {
                        view.setBackgroundResource(R.drawable.bg_control_center_selected);
                        ((ImageView) view).setColorFilter(getActivity().getResources().getColor(R.color.c_969696));
                        return;
                    }
                    view.setBackgroundResource(R.drawable.bg_control_center_unselected);
                    ((ImageView) view).setColorFilter(getActivity().getResources().getColor(R.color.white));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Reads every state into the sliders and selected flags first, then repaints. Both
     * updateControlView calls pass animate false, so a full refresh does not replay icon
     * animations. Brightness falls back to 0 when the setting is missing. An exception from any
     * step is caught silently, and the steps after it are skipped.
     */
    public final void refreshControls() {
        try {
            this.sliderBrightness.setValue(Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
            this.sliderVolume.setValue(((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
            this.imgAirplaneMode.setSelected(QuickToggles.isAirplaneModeOn());
            this.imgCellularNetwork.setSelected(QuickToggles.isNetworkConnected());
            this.imgWifi.setSelected(QuickToggles.isWifiEnabled());
            this.imgBluetooth.setSelected(QuickToggles.isBluetoothEnabled());
            this.loutScreenRotation.setSelected(QuickToggles.isRotationLocked());
            this.imgFlashlight.setSelected(QuickToggles.torchOn);
            // DND counts as on only if the app holds notification-policy access; without it the
            // layout shows unselected whatever the current filter is.
            NotificationManager mNotificationManager = (NotificationManager) QuickToggles.activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // interruption filter 2 means priority-only mode
            boolean value = mNotificationManager.isNotificationPolicyAccessGranted() && mNotificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_PRIORITY;
            this.loutDndMode.setSelected(value);
            updateToggleView(this.imgAirplaneMode);
            updateToggleView(this.imgCellularNetwork);
            updateToggleView(this.imgWifi);
            updateToggleView(this.imgBluetooth);
            updateControlView(this.loutScreenRotation, false);
            updateControlView(this.loutDndMode, false);
            updateToggleView(this.imgFlashlight);
        } catch (Exception e) {
        }
    }

    /**
     * Shrinks the DND icon to 60% of its size over 500 ms, toward its bottom-left corner, since
     * the pivot is (0, 1) relative to the icon itself.
     */
    public final void animateDndIcon() {
        Animation anim = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(500);
        anim.setAnimationListener(new EmptyAnimationListener());
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(800);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(anim);
        animationSet.addAnimation(fadeIn);
        this.imgDnd.startAnimation(anim);
    }

    @Override
    public final void onDestroy() {
        // Each observer or receiver field is non-null only if registerObservers ran, so these
        // checks skip objects that were never registered; the torch callback is unregistered in
        // every case.
        super.onDestroy();
        if (this.brightnessObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(this.brightnessObserver);
        }
        if (this.volumeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(this.volumeObserver);
        }
        if (this.rotationObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(this.rotationObserver);
        }
        if (this.wifiReceiver != null) {
            getActivity().unregisterReceiver(this.wifiReceiver);
        }
        if (this.bluetoothReceiver != null) {
            getActivity().unregisterReceiver(this.bluetoothReceiver);
        }
        if (this.dndReceiver != null) {
            getActivity().unregisterReceiver(this.dndReceiver);
        }
        ((CameraManager) QuickToggles.activity.getSystemService(Context.CAMERA_SERVICE)).unregisterTorchCallback(QuickToggles.torchCallback);
    }
}
