/*
 * Starts LockScreenService for each broadcast it receives, but only when the app may draw
 * overlays; needInitLayout is true only for screen-off.
 */
package app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.abc.launcherapp.LockScreen.theme.LockScreenService;

public final class ActiveLockReceiver extends BroadcastReceiver {

    /**
     * Static, and set on every broadcast, even when missing overlay permission kept the service
     * from starting.
     */
    public static boolean lockShown = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ActiveLockReceiver"," action"+intent.getAction());
        // Any other action sends false.
        boolean needInitLayout = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());

        Intent myIntent = new Intent(context, LockScreenService.class);
        myIntent.putExtra("needInitLayout",needInitLayout);
        boolean canDrawOverlays = Settings.canDrawOverlays(context);
        if (canDrawOverlays) {
            context.startService(myIntent);
        } else {
            Log.i("ActiveLockReceiver"," need permission to show lock screen");
        }
        lockShown = true;
    }

}
