/*
 * Reads system states (airplane mode, Bluetooth, auto-rotate, mobile data connection and Wi-Fi)
 * and switches Bluetooth and the camera torch. Every member is static and shares one static
 * context. Torch state is tracked by a callback that writes torchOn, so callers read that flag
 * instead of querying the camera.
 */
package app.launcher.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Static helpers that read and toggle system states. Each one dereferences activity, so the
 * constructor, or the lock screen, must set it first.
 */
public final class QuickToggles {
    /**
     * Written only by torchCallback. It stays false until that callback fires.
     */
    public static boolean torchOn;

    /**
     * The instance holds no state. Constructing one only stores the activity in the shared static
     * field, replacing any earlier context.
     */
    public QuickToggles(Activity activity) {

        QuickToggles.activity = activity;
    }

    /** Any context serves: the lock screen's service sets it when no launcher screen has. */
    public static Context activity;

    public static boolean isAirplaneModeOn() {
        // The global setting is 0 when off, and a missing value also reads as off.
        return Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isBluetoothEnabled() {

        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public static boolean isRotationLocked() {
        boolean rotationLocked = false;
        int rotation;
        try {
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on. A value of 0, or a missing
            // setting, means rotation is locked.
            rotation = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();

            rotation = 0;
        }
        if (rotation == 0) {
            rotationLocked = true;
        }
        return rotationLocked;
    }

    public static boolean isNetworkConnected() {
        boolean connected = false;
        try {
            // Only the mobile network type is checked, so a Wi-Fi connection alone returns false.
            NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    connected = true;
                }
            }
            return connected;
        } catch (Exception e) {

            // Any exception is reported as not connected.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isWifiEnabled() {
        // Obtains WifiManager through the application context rather than the stored context
        // itself.
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        return wifiManager.isWifiEnabled();
    }

    public static void toggleBluetooth() {
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // Flips the current state: enabled turns off and disabled turns on. Exceptions are
            // only printed.
            if (!isBluetoothEnabled()) {
                defaultAdapter.enable();
                return;
            }
            defaultAdapter.disable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTorch(boolean enabled) {
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Always uses the first camera id. torchOn is updated by the callback, not by this
            // method.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], enabled);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies torch changes from any camera id into torchOn.
     */
    public static CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback() {
        @Override
        public final void onTorchModeChanged(String cameraId, boolean enabled) {
            super.onTorchModeChanged(cameraId, enabled);
            torchOn = enabled;
        }
    };
}
