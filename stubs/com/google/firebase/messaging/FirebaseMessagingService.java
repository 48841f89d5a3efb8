// Stand-in for Firebase Cloud Messaging's service (not served). There is no push server: a message is
// an intent started at this service, whose extras become the RemoteMessage (gc.y_2) handed to d
// (onMessageReceived); an intent with action "deleted_messages" calls e (onDeletedMessages).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void d(gc.y_2 message) {
    }

    public void e() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("deleted_messages".equals(intent.getAction())) {
                e();
            } else {
                Bundle extras = intent.getExtras();
                d(new gc.y_2(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
