/*
 * Asks the owner lock page to refresh its signal display on every broadcast it receives.
 */
package app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final LockHomePage owner;

    public ConnectivityReceiver(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read.
        owner.updateSignal();
    }
}
