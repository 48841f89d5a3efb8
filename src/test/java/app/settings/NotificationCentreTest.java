/*
 * Drives the launcher's home screen under Robolectric to check that notifications given to the
 * listener service show as icon badges and as one row per app in the pulled-down panel, and that
 * swipe, tap and clear-all change the shared lists. The static helpers install apps, build
 * StatusBarNotifications, replay finger drags, run the main looper and read texts out of views.
 * clearLists empties the launcher's static lists before each test, so one test's data can't reach
 * the next. Posts and touches are followed by idle() so that queued main-thread work has run
 * before the asserts.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import com.abc.launcherapp.activity.HomeApps;
import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.service.MyNotificationServiceCustom;
import com.abc.launcherapp.slideuplayout.SlidingUpPanelLayout;

/** The pulled-down panel lists the posted notifications by app; tap, swipe and clear all act on them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {
    /** The current test's application (a static field would keep the first test's). */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void install(String pkg, String label) {
        // Adds the package to the launcher under ApplicationInfo.CATEGORY_UNDEFINED; the label is
        // what badge() and the rows match on.
        HomeApps.install(pkg, label, ApplicationInfo.CATEGORY_UNDEFINED, null);
    }

    static StatusBarNotification posted(String pkg, int id, String title) {
        // The content title is what the centre shows for an app with a single notification, as the
        // "Hello" row shows below.
        Notification n = new Notification.Builder(app(), "c").setContentTitle(title).setContentText(title + " text")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Both the package and the op package are pkg; there is no tag, the uid and user are this
        // process's, and the post time is now.
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /** A finger moving from (x0, y0) to (x1, y1) in ten steps. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        // All events share the down time t and moves come 10 ms apart, so the up at t + 110
        // follows the last move at t + 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i lies i tenths of the way along: drag(panel, 40, 10, 40, 400) moves y by 39
            // per step, through 49, 88 and on to 400.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets the animations and posted callbacks that the gesture started finish before the
        // caller asserts.
        idle();
    }

    static void idle() {
        // Advances the main looper's clock by one second and runs everything that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The home page's badge on the icon labelled `label`. */
    static String badge(SetLauncherActivity home, String label) {
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView grid = ((AppListFragment) page).appRecyclerView;
        // Only the cells the RecyclerView has attached are scanned, so an icon off screen returns
        // null just like an unknown label.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (text(cell, R.id.txtAppName).equals(label)) {
                // An empty string means the badge is hidden, while null means no cell had the
                // label, so assertEquals can tell the two apart.
                return cell.findViewById(R.id.txtNotyCount).getVisibility() == View.VISIBLE ? text(cell, R.id.txtNotyCount) : "";
            }
        }
        return null;
    }

    /** The launcher's lists are statics: an earlier test's apps and notifications would stay. */
    @Before
    public void clearLists() {
        LauncherHelper.allApps.clear();
        LauncherHelper.categories.clear();
        LauncherHelper.notifications.clear();
        LauncherHelper.groupedNotifications.clear();
    }

    @Test
    public void postedNotificationsShowGroupedAndSwipeTapAndClearAllActOnThem() {
        install("com.test.mail", "Mail");
        install("com.test.chat", "Chat");
        // Puts the listener's component into the secure setting that lists enabled notification
        // listeners, as if the user had granted access.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), MyNotificationServiceCustom.class).flattenToString());
        // The service is created but not bound; the test calls its callbacks itself.
        MyNotificationServiceCustom listener = Robolectric.buildService(MyNotificationServiceCustom.class).create().get();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app().getPackageName());
        ActivityController<SetLauncherActivity> controller = Robolectric.buildActivity(SetLauncherActivity.class, intent).setup();
        SetLauncherActivity home = controller.get();
        idle();
        listener.onNotificationPosted(posted("com.test.mail", 1, "First mail"));
        listener.onNotificationPosted(posted("com.test.mail", 2, "Second mail"));
        listener.onNotificationPosted(posted("com.test.chat", 3, "Hello"));
        idle();
        // Mail got two posts and Chat one, so the badges read 2 and 1.
        assertEquals("2", badge(home, "Mail"));
        assertEquals("1", badge(home, "Chat"));

        // Pulled down on the left half: the notification centre, with the wallpaper behind.
        View panel = SetLauncherActivity.slidingPanel;
        drag(panel, 40, 10, 40, 400);
        assertEquals(View.VISIBLE, home.notificationFrame.getVisibility());
        assertEquals(View.GONE, home.controlCenterFrame.getVisibility());
        assertEquals(View.GONE, home.statusBarLayout.getVisibility());
        RecyclerView list = home.getNotificationFragment().notificationList;
        // The three posts give two rows because rows are per app; Chat, the app that posted last,
        // is row 0.
        assertEquals(2, list.getChildCount());
        View chatRow = list.getChildAt(0);
        assertEquals("Chat", text(chatRow, R.id.txtAppName));
        assertEquals("Hello", text(chatRow, R.id.txtTitle));
        assertEquals("Mail", text(list.getChildAt(1), R.id.txtAppName));
        // Mail's row counts its other notifications, 2 − 1 = 1, instead of showing a title.
        assertEquals("1 more notifications", text(list.getChildAt(1), R.id.txtTitle));

        // Swiping the chat row away leaves the mail.
        drag(list, 20, chatRow.getTop() + 10, 310, chatRow.getTop() + 10);
        // The swipe drops Chat from both lists: one group is left, and both remaining
        // notifications are the mail ones.
        assertEquals(1, LauncherHelper.groupedNotifications.size());
        assertEquals(2, LauncherHelper.notifications.size());
        assertEquals("com.test.mail", LauncherHelper.notifications.get(0).appInfo.pName);
        assertEquals("com.test.mail", LauncherHelper.notifications.get(1).appInfo.pName);

        // A tap opens the mail app and closes the panel.
        list.getChildAt(0).findViewById(R.id.loutMain).performClick();
        idle();
        assertEquals("com.test.mail", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        // The panel is a static of the activity, so its state can be read without going through
        // home.
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, SetLauncherActivity.slidingPanel.getPanelState());

        // The tap closed the panel, so it is pulled down again before the clear button can be
        // reached.
        drag(panel, 40, 10, 40, 400);
        assertEquals(View.VISIBLE, home.notificationFrame.getVisibility());
        home.getNotificationFragment().clearButton.performClick();
        idle();
        assertEquals(0, LauncherHelper.notifications.size());
        assertEquals(0, list.getChildCount());

        // Closing the home screen stops the list listening.
        controller.destroy();
        // A NotificationFragment.NotificationReceiver still registered after destroy would mean
        // the fragment kept listening.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof NotificationFragment.NotificationReceiver);
        }
    }

    @Test
    public void aBadgeGoesWithItsAppsLastNotification() {
        install("com.test.mail", "Mail");
        // This test doesn't write the enabled-listeners setting; calling the callbacks directly is
        // enough for the badge.
        MyNotificationServiceCustom listener = Robolectric.buildService(MyNotificationServiceCustom.class).create().get();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app().getPackageName());
        SetLauncherActivity home = Robolectric.buildActivity(SetLauncherActivity.class, intent).setup().get();
        StatusBarNotification mail = posted("com.test.mail", 1, "Mail");
        listener.onNotificationPosted(mail);
        idle();
        assertEquals("1", badge(home, "Mail"));
        // Removes the same StatusBarNotification object that was posted.
        listener.onNotificationRemoved(mail);
        idle();
        // Empty means the badge view is hidden again, not that the icon is missing.
        assertEquals("", badge(home, "Mail"));
    }
}
