/*
 * Keeps a started foreground service running whose job is to hold an ActiveLockReceiver registered
 * for screen-on and screen-off broadcasts. onCreate registers the receiver and moves the service
 * to the foreground, and onDestroy unregisters the same instance. onStartCommand only logs and
 * asks to be restarted, and binding is refused.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.lockscreen.ActiveLockReceiver;
import androidx.core.app.NotificationCompat;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public class ActiveLockService extends Service {
    public String tag = getClass().getSimpleName();
    public ActiveLockReceiver screenReceiver;

    public ActiveLockService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.setPriority(999);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        screenReceiver = new ActiveLockReceiver();
        // Kept in a field so onDestroy can unregister this exact instance.
        registerReceiver(screenReceiver, filter);

        // From O on, a foreground notification must belong to a channel, so the channel is created
        // first; IMPORTANCE_NONE keeps it silent and out of view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                String CHANNEL_ONE_ID = "com.android.lockscreen";
                String CHANNEL_ONE_NAME = "My Background Service" ;
                NotificationChannel notificationChannel =
                        new NotificationChannel(CHANNEL_ONE_ID,
                                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_NONE);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(ActiveLockService.this, CHANNEL_ONE_ID);
                builder.setCategory(Notification.CATEGORY_SERVICE).setSmallIcon(R.mipmap.ic_launcher);
                Notification notification = builder.build();
                startForeground(2, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startForeground(1, new Notification());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Throwing here means the service can only be started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        Log.i(tag, "stop ActiveLockService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(tag, "start ActiveLockService");
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate and registers the receiver again.
        return START_STICKY;
    }
}
