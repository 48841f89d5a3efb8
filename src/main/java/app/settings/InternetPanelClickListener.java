/*
 * On the control center's internet tile, opens the system internet connectivity panel on API 29
 * and later, or flips Wi-Fi directly on older versions, then refreshes the host's controls.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.launcher.utils.QuickToggles;

public final class InternetPanelClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public InternetPanelClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        try {
            // From API 29, WifiManager.setWifiEnabled no longer changes the Wi-Fi state for
            // ordinary apps, so the system panel is opened instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                QuickToggles.activity.startActivity(intent);
            } else {
                WifiManager wifiManager = (WifiManager)QuickToggles.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Sets the opposite of the state QuickToggles reports; exceptions here are printed
                // and dropped.
                wifiManager.setWifiEnabled(!QuickToggles.isWifiEnabled());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.host.refreshControls();
    }
}
