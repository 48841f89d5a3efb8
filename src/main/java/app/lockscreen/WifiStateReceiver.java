/*
 * Shows the owner's Wi-Fi icon while Wi-Fi is enabled and hides it otherwise, on every broadcast
 * received.
 */
package app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.launcher.utils.QuickToggles;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class WifiStateReceiver extends BroadcastReceiver {

    public final LockHomePage owner;

    public WifiStateReceiver(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored; QuickToggles supplies the state at the moment the broadcast
        // arrives.
        owner.wifiIcon.setVisibility(QuickToggles.isWifiEnabled() ? View.VISIBLE : View.GONE);
    }
}
