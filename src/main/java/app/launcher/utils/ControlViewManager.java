/*
 * Mirrors device state into the status icons of one screen, on demand. refresh() does all the work
 * in one pass. The last battery broadcast sets the percentage text and an icon bucket from
 * batteryIcon. Airplane mode, Wi-Fi, Bluetooth and mobile data each show or hide one icon. Every
 * view comes through find(), which uses root first and the activity otherwise, and views are never
 * cached, so refresh() must be called again whenever the state may have changed.
 */
package app.launcher.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/**
 * Keeps the status icons of a screen (layout_status_bar: battery, airplane mode, Wi-Fi, Bluetooth,
 * mobile data) in step with the device. The views are looked up in root, or in the activity when
 * root is null; a screen without some of them just skips those.
 */
public final class ControlViewManager {
    public final Activity activity;
    public final View root;

    public ControlViewManager(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * Touches views, so it must run on the main thread, and it reads every value afresh on each
     * call.
     */
    public final void refresh() {
        // A sticky broadcast: registering a null receiver just returns the last battery state.
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Integer division truncates: level 45 of scale 50 gives 90, and level 1 of scale 3
            // gives 33. A scale of zero or less falls back to the raw level.
            int percent = scale > 0 ? level * 100 / scale : level;
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery still on the charger counts as charging, so it keeps the charging
            // icon.
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            TextView batteryText = find(R.id.txtBatteryPercent);
            if (batteryText != null) {
                batteryText.setText(percent + "%");
            }
            ImageView batteryIcon = find(R.id.imgBattery);
            if (batteryIcon != null) {
                batteryIcon.setImageResource(batteryIcon(percent, charging));
            }
        }
        // Read from the global settings table; a missing value defaults to 0 and counts as off.
        boolean airplane = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        show(R.id.imgAirplaneMode, airplane);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Only whether the Wi-Fi radio is enabled is checked, not whether it is connected to a
        // network.
        show(R.id.imgWifi, wifi != null && wifi.isWifiEnabled());
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothOn;
        try {
            bluetoothOn = bluetooth != null && bluetooth.isEnabled();
        } catch (SecurityException e) {
            // Reading the adapter state needs BLUETOOTH_CONNECT on Android 12 and later.
            bluetoothOn = false;
        }
        show(R.id.imgBluetooth, bluetoothOn);
        ImageView signal = find(R.id.imgCellularNetwork);
        if (signal != null) {
            ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = connectivity == null ? null : connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Only the mobile network's connected state is read, so the icon is either full bars
            // or none, never a strength in between.
            signal.setImageResource(mobile != null && mobile.isConnected() ? R.drawable.ic_cellular_signal_4 : R.drawable.ic_cellular_signal_0);
        }
    }

    /**
     * The same buckets as the lock screen: up to 20, 40, 60, 80 and above.
     */
    public static int batteryIcon(int percent, boolean charging) {
        // Each bound is inclusive: 20 maps to the 20 icon, 21 to the 40 icon, and 81 or more,
        // including values above 100, to the 100 icon. Negative values fall into the lowest
        // bucket.
        if (percent <= 20) {
            return charging ? R.drawable.icn_battery_20_charging : R.drawable.icn_battery_20;
        } else if (percent <= 40) {
            return charging ? R.drawable.icn_battery_40_charging : R.drawable.icn_battery_40;
        } else if (percent <= 60) {
            return charging ? R.drawable.icn_battery_60_charging : R.drawable.icn_battery_60;
        } else if (percent <= 80) {
            return charging ? R.drawable.icn_battery_80_charging : R.drawable.icn_battery_80;
        }
        return charging ? R.drawable.icn_battery_100_charging : R.drawable.icn_battery_100;
    }

    private void show(int id, boolean visible) {
        View view = find(id);
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden icon gives up its space and the remaining
            // icons close up.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        // The cast is unchecked: if the caller's declared type does not match the view's real
        // class, a ClassCastException is thrown at the caller's assignment.
        return (T) (root != null ? root.findViewById(id) : activity.findViewById(id));
    }
}
