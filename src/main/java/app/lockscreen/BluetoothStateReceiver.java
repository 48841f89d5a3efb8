/*
 * Shows the owner's Bluetooth icon while Bluetooth is enabled and hides it otherwise, on each
 * broadcast received.
 */
package app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.launcher.utils.QuickToggles;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class BluetoothStateReceiver extends BroadcastReceiver {

    public final LockHomePage owner;

    public BluetoothStateReceiver(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; QuickToggles supplies the state at the moment the broadcast
        // arrives.
        owner.bluetoothIcon.setVisibility(QuickToggles.isBluetoothEnabled() ? View.VISIBLE : View.GONE);
    }

}
