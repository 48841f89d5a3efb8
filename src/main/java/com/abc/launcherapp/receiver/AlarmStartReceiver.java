/*
 * Handles a broadcast by opening the app's private SharedPreferences file named by
 * LauncherHelper.sharedPrefKey and taking an editor from it; nothing is written or committed.
 */
package com.abc.launcherapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.launcher.utils.LauncherHelper;

public class AlarmStartReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(LauncherHelper.sharedPrefKey,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
    }
}
