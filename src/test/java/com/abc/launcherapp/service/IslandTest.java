/*
 * Drives the island overlay end to end under Robolectric: a notification is handed to the listener
 * service, and the tests check what the separately built accessibility service shows in its
 * overlay window. Every test connects the island first, so its view is already in the window
 * manager before anything is posted. The tests then click or send keys on real child views and
 * advance the main looper so that posted work runs before each assertion. The header, the expanded
 * list and the expanded state are all read through fields of the service, and every test ends with
 * onDestroy.
 */
package com.abc.launcherapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.activity.HomeApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** A posted notification shows in the island; a tap expands it; its action fires. */
@RunWith(RobolectricTestRunner.class)
public class IslandTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by 300 ms and runs whatever falls due, so delayed posts
     * finish before the next assertion; idle() alone would leave tasks posted with a delay
     * waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Connecting must add the overlay view to the window manager, which the shadow's view list
     * shows, before anything is posted.
     */
    private AccessibilityServiceExt connect() {
        AccessibilityServiceExt island = Robolectric.buildService(AccessibilityServiceExt.class).create().get();
        island.onServiceConnected();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(island.notificationView));
        return island;
    }

    /**
     * Posts from com.test.chat with the title "Ann Lee", the tap intent test.OPEN and the given
     * action, through a fresh listener service rather than the island, then idles so the island
     * can show it.
     */
    private void post(String text, Notification.Action action) {
        HomeApps.install("com.test.chat", "Chat", ApplicationInfo.CATEGORY_UNDEFINED, null);
        PendingIntent open = PendingIntent.getActivity(app, 1, new Intent("test.OPEN"), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(R.drawable.android_icon).setContentTitle("Ann Lee").setContentText(text)
                .setContentIntent(open)
                .addAction(action).build();
        MyNotificationServiceCustom listener = Robolectric.buildService(MyNotificationServiceCustom.class).create().get();
        listener.onNotificationPosted(new StatusBarNotification("com.test.chat", "com.test.chat", 7, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        idle();
    }

    @Test
    public void aNotificationShowsExpandsAndItsActionFires() {
        AccessibilityServiceExt island = connect();
        PendingIntent like = PendingIntent.getBroadcast(app, 2, new Intent("test.LIKE"), PendingIntent.FLAG_IMMUTABLE);
        post("Lunch?", new Notification.Action.Builder(null, "Like", like).build());
        RecyclerView icons = (RecyclerView) island.headerView;
        assertEquals(View.VISIBLE, island.notificationView.getVisibility());
        assertEquals(1, icons.getChildCount());
        TextView sender = icons.getChildAt(0).findViewById(R.id.island_small_text_right);
        // Only the first word of the title "Ann Lee" shows in the collapsed entry.
        assertEquals("Ann", sender.getText().toString());
        assertEquals(Color.WHITE, sender.getCurrentTextColor()); // readable on the black island

        // A tap on the entry expands the island, and its rows then sit in actionsView.
        icons.getChildAt(0).performClick();
        idle();
        assertTrue(island.expanded);
        RecyclerView list = (RecyclerView) island.actionsView;
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Lunch?", ((TextView) row.findViewById(R.id.sub_tv_text)).getText().toString());
        LinearLayout actions = row.findViewById(R.id.notification_action_container);
        assertEquals("Like", ((TextView) actions.getChildAt(0)).getText().toString());
        actions.getChildAt(0).performClick();
        idle();
        // The shadow records every broadcast sent; the last one must carry the Like action, which
        // shows that the button sent its PendingIntent.
        assertEquals("test.LIKE", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        // Tapping the row sends the content intent, which starts test.OPEN, and collapses the
        // island.
        row.performClick();
        idle();
        assertEquals("test.OPEN", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(!island.expanded);
        island.onDestroy();
    }

    @Test
    public void backCollapsesTheExpandedIsland() {
        // A phone is in touch mode, where a new window's views get no focus of their own.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        AccessibilityServiceExt island = connect();
        PendingIntent like = PendingIntent.getBroadcast(app, 2, new Intent("test.LIKE"), PendingIntent.FLAG_IMMUTABLE);
        post("Lunch?", new Notification.Action.Builder(null, "Like", like).build());
        ((RecyclerView) island.headerView).getChildAt(0).performClick();
        idle();
        assertTrue(island.expanded);
        // The window hands a key to its root view, as the system does for a focused overlay.
        island.notificationView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Only ACTION_UP is sent and nothing is idled, so the collapse must happen on the up
        // event, during dispatch itself.
        assertFalse(island.expanded);
        island.onDestroy();
    }

    @Test
    public void aReplyIsSentThroughItsAction() {
        AccessibilityServiceExt island = connect();
        // FLAG_MUTABLE lets the typed text be filled into the intent when it is sent; an immutable
        // PendingIntent would not get the RemoteInput results.
        PendingIntent reply = PendingIntent.getBroadcast(app, 3, new Intent("test.REPLY"), PendingIntent.FLAG_MUTABLE);
        post("Lunch?", new Notification.Action.Builder(null, "Reply", reply)
                .addRemoteInput(new RemoteInput.Builder("answer").build()).build());
        ((RecyclerView) island.headerView).getChildAt(0).performClick();
        idle();
        View row = ((RecyclerView) island.actionsView).getChildAt(0);
        ((LinearLayout) row.findViewById(R.id.notification_action_container)).getChildAt(0).performClick();
        idle();
        // An action with a RemoteInput opens the inline reply box in the same row instead of
        // sending at once.
        assertEquals(View.VISIBLE, row.findViewById(R.id.notification_material_reply_container).getVisibility());
        ((EditText) row.findViewById(R.id.ed_reply)).setText("Yes");
        row.findViewById(R.id.iv_send_reply).performClick();
        idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("test.REPLY", last.getAction());
        // The results are keyed by the RemoteInput's key, "answer", so the typed "Yes" must come
        // back under that key.
        assertEquals("Yes", RemoteInput.getResultsFromIntent(last).getCharSequence("answer").toString());
        island.onDestroy();
    }

    @Test
    public void theIslandSwitchHidesIt() {
        AccessibilityServiceExt island = connect();
        assertEquals(View.VISIBLE, island.notificationView.getVisibility());
        // Nothing is idled between the commit and the check, so the island has to hide itself
        // while the change is being committed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("CONTROL_GESTURE", false).commit();
        assertEquals(View.GONE, island.notificationView.getVisibility());
        island.onDestroy();
    }
}
