/*
 * Handles the Bluetooth tile in the control center. It asks QuickToggles to flip the Bluetooth
 * state, subject to a runtime permission check on newer platform versions, and then refreshes the
 * host's controls.
 */
package app.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.launcher.utils.QuickToggles;

public final class BluetoothClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public BluetoothClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        // On API 31+, Bluetooth is toggled only when ContextCompat.checkSelfPermission returns 0 for BLUETOOTH_CONNECT.
        // States refresh either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && androidx.core.content.ContextCompat.checkSelfPermission(this.host.requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, nothing is requested or shown; the click leads only to the
            // refresh below.
            ;
        } else {
            QuickToggles.toggleBluetooth();
        }
        this.host.refreshControls();
    }
}
