/*
 * Opens wireless display settings from the control center. If that screen is missing, it falls
 * back to cast settings, and if that also fails it shows a "Device not supported" toast.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.launcher.utils.QuickToggles;

import java.util.Objects;

public final class WifiDisplayClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public WifiDisplayClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        // Throws NullPointerException when host.quickToggles is null, before any screen is opened,
        // even though the calls below go through the static QuickToggles.activity.
        Objects.requireNonNull(this.host.quickToggles);
        try {
            QuickToggles.activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The fallback catches any exception, while the first attempt catches only
            // ActivityNotFoundException, so other errors from the first start propagate.
            try {
                QuickToggles.activity.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
            } catch (Exception castError) {
                Toast.makeText(QuickToggles.activity, "Device not supported", Toast.LENGTH_LONG).show();
            }
        }
    }
}
