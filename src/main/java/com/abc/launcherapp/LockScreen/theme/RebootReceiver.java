/*
 * When the sb_enable_screen_lock setting is on (its default is true), any received broadcast
 * starts the lock service through LockScreenHelper. It also starts LockScreenService with
 * needInitLayout, but only while the static ActiveLockReceiver.lockShown flag is false.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import app.lockscreen.ActiveLockReceiver;
import app.launcher.utils.LockScreenHelper;

public class RebootReceiver extends BroadcastReceiver {

    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.i("RebootReceiver", " action" + intent.getAction());
        SharedPreferences prefs = context.getSharedPreferences(
                "lockscreen_setting", Context.MODE_PRIVATE);
        boolean isEnable = prefs.getBoolean("sb_enable_screen_lock", true);
        if (isEnable) {

                LockScreenHelper.startLockService(context);

            if (!ActiveLockReceiver.lockShown) {

                Intent mIntent = new Intent(context, LockScreenService.class);
                mIntent.putExtra("needInitLayout", true);
                // Without draw-over-apps permission the overlay could not be added, so the start
                // is skipped. lockShown is still set below, so a later broadcast does not retry.
                if (Settings.canDrawOverlays(context)) {
                    context.startService(mIntent);
                } else {
                    Log.i("RebootReceiver", " need permission to show lock screen");
                }
                Log.i("RebootReceiver", " action start lock service");
                ActiveLockReceiver.lockShown = true;
            }
        } else Log.i("RebootReceiver", " setting off ");
    }
}
