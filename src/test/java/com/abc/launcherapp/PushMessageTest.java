/*
 * Hands a push message to the app's Firebase messaging service as a start intent. It then checks
 * the local notification posted from it (channel, title, and the activity it opens) and that one
 * work request tagged with AdsManager.MyWorker's class name was enqueued. WorkManager is
 * initialised first by creating androidx.startup's InitializationProvider by hand.
 */
package com.abc.launcherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.abc.launcherapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a local notification that opens the splash; its data enqueues the worker. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void messageNotifiesAndEnqueuesWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        ProviderInfo startup = app.getPackageManager().getProviderInfo(new ComponentName(app, InitializationProvider.class), 0);
        // Passing the manifest's ProviderInfo lets the provider read its meta-data entries, which
        // name the initializers it runs.
        Robolectric.buildContentProvider(InitializationProvider.class).create(startup);

        // gcm.n.title is the key the Firebase SDK reads as the notification title; "offer" is a
        // plain data entry.
        Intent message = new Intent().putExtra("gcm.n.title", "Hello").putExtra("offer", "1");
        Robolectric.buildService(AdsManager.MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("hairClipperNotificationChannel"));
        // Gets the notification posted with no tag and id 0.
        Notification notification = shadowOf(manager).getNotification(null, 0);
        assertEquals("hairClipperNotificationChannel", notification.getChannelId());
        assertEquals("Hello", shadowOf(notification).getContentTitle().toString());
        // The saved intent behind the notification's content PendingIntent is what a tap would
        // launch.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // get() waits for the query. WorkManager tags each request with its worker's class name,
        // so this counts MyWorker requests.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(AdsManager.MyWorker.class.getName()).get().size());
    }
}
