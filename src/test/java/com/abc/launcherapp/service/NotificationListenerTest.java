/*
 * Checks how the listener service keeps the static LauncherHelper.notifications list, and the two
 * broadcasts it sends for changes. A LIST command broadcast fills the list from the active
 * notifications, posts add or replace an entry by key, and removals drop an entry by key. Regular
 * broadcasts to the app are collected in updates, and local broadcasts with the details of each
 * change are collected in details; both are gathered by receivers made with into().
 */
package com.abc.launcherapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.launcher.utils.LauncherHelper;

/** The listener keeps LauncherHelper.notifications by key and tells the app of each change. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Intent> updates = new ArrayList<>();
    final List<Intent> details = new ArrayList<>();

    /**
     * The package, the null tag and the user are the same every time, so the id alone decides the
     * key: equal ids mean the same notification.
     */
    StatusBarNotification notification(int id, String title) {
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        return new StatusBarNotification("com.test.mail", "com.test.mail", id, null, Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    BroadcastReceiver into(List<Intent> list) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                list.add(intent);
            }
        };
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < LauncherHelper.notifications.size(); i++) {
            titles.add(LauncherHelper.notifications.get(i).notificationTitle);
        }
        return titles;
    }

    @Test
    public void keepsTheListByKeyAndBroadcastsEachChange() {
        app.registerReceiver(into(updates), new IntentFilter("com.abc.launcherapp.service.NOTIFICATION_LISTENER_RECEIVER"), Context.RECEIVER_NOT_EXPORTED);
        LocalBroadcastManager.getInstance(app).registerReceiver(into(details), new IntentFilter("from_notification_service" + app.getPackageName()));
        MyNotificationServiceCustom service = Robolectric.buildService(MyNotificationServiceCustom.class).create().get();

        // The home screen empties the list and asks for the notifications already shown.
        LauncherHelper.notifications.clear();
        // The notification is only given to the shadow as active, so only the LIST command can
        // bring it into the list.
        shadowOf(service).addActiveNotification(notification(1, "Earlier"));
        app.sendBroadcast(new Intent("com.abc.launcherapp.service.NOTIFICATION_LISTENER_SERVICE").putExtra("COMMAND", "LIST"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Earlier"), titles());

        StatusBarNotification draft = notification(2, "Draft");
        service.onNotificationPosted(draft);
        // This uses the same id 2 as the draft, so it replaces that entry in place instead of
        // adding a second one.
        service.onNotificationPosted(notification(2, "Draft, edited"));
        assertEquals(List.of("Earlier", "Draft, edited"), titles());
        // The removal passes the first object, whose key equals the edited one's, so the edited
        // entry is the one that goes.
        service.onNotificationRemoved(draft);
        assertEquals(List.of("Earlier"), titles());

        // Broadcast receivers run on the main looper, so nothing is counted until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // There are four updates: one for LIST, two for the posts and one for the removal. There
        // are three details, so LIST sends none there.
        assertEquals(4, updates.size());
        assertEquals("UPDATE", updates.get(3).getStringExtra("NOTIFICATION_EVENT"));
        assertEquals(3, details.size());
        // Each default is the opposite of the expected value, so a missing extra fails the check.
        assertTrue(details.get(1).getBooleanExtra("isAdded", false));
        assertEquals("Draft, edited", details.get(1).getCharSequenceExtra("title").toString());
        assertFalse(details.get(2).getBooleanExtra("isAdded", true));
        assertEquals(draft.getKey(), details.get(2).getStringExtra("key"));
    }
}
