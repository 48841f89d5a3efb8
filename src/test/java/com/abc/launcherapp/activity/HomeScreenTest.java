/*
 * Drives the launcher's home activity under Robolectric after HomeApps.installAll puts fake apps
 * in place, then checks what the activity built. The checks cover the pager's page count, how apps
 * split across list pages, the page indicator, the dock row and the swipe hint. One test holds the
 * background load back with a latch so the progress dialog can be seen before the apps arrive.
 * Another replays the notification-access result and counts receivers registered for
 * package-added. Every test starts from HomeApps.installAll, so the fixture comes from that helper
 * and not from fields here.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.launcher.utils.LauncherHelper;
import app.settings.AppLibraryFragment;
import app.settings.AppListFragment;
import model.AppInfo;

/** The HOME intent opens the home screen with the installed apps in its pages and dock. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void pagesHoldTheAppsAndTheDockItsFour() {
        HomeApps.installAll(30);
        SetLauncherActivity home = HomeApps.startHome();

        // The settings tile and 30 apps: a page of 24, a page of 7, then the App Library.
        assertEquals(3, home.mainViewPager.getAdapter().getItemCount());
        // Page 0 holds the settings tile plus 23 apps, so its list has 24 entries. Copying into a
        // new ArrayList lets page 1's apps be appended without touching the fragment's own list.
        List<AppInfo> shown = new ArrayList<>(((AppListFragment) HomeApps.page(home, 0)).apps);
        assertEquals(24, shown.size());
        // After HomeApps.page(home, 0) the indicator's zero-based selection is 0. After page 1 is
        // reached it is 1, as checked further down.
        assertEquals(1, home.pageIndicator.getSelection() + 1);
        shown.addAll(((AppListFragment) HomeApps.page(home, 1)).apps);
        // Both list pages together must equal LauncherHelper.allApps in order: 24 + 7 = 31
        // entries, the settings tile and the 30 installed apps.
        assertEquals(LauncherHelper.allApps, shown);
        assertEquals(31, shown.size());
        // The indicator counts only the two list pages, not the App Library page.
        assertEquals(2, home.pageIndicator.getCount());
        assertEquals(1, home.pageIndicator.getSelection());
        assertTrue(HomeApps.page(home, 2) instanceof AppLibraryFragment);
        // The dock list is hidden while the App Library page is reached.
        assertEquals(View.GONE, home.defaultAppList.getVisibility());

        // Back on the first page before the dock is read.
        HomeApps.page(home, 0);
        RecyclerView dock = home.defaultAppList;
        // One dock child per entry in HomeApps.DOCK, with the four labels below in the same order.
        assertEquals(HomeApps.DOCK.length, dock.getChildCount());
        String[] labels = {"Dialer", "Messages", "Browser", "Camera"};
        for (int i = 0; i < labels.length; i++) {
            TextView name = dock.getChildAt(i).findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.txtAppName);
            assertEquals(labels[i], name.getText().toString());
        }
        assertNotNull(home.rootLayout.getBackground());
        // The swipe hint starts visible, and one click on it hides it.
        assertEquals(View.VISIBLE, home.helpSwipeLayout.getVisibility());
        home.helpSwipeLayout.performClick();
        assertEquals(View.GONE, home.helpSwipeLayout.getVisibility());
    }

    @Test
    public void theProgressShowsWhileTheAppsLoad() throws Exception {
        HomeApps.installAll(3);
        AtomicBoolean waited = new AtomicBoolean();
        // The latch keeps the app load from finishing, so the progress dialog is still up when
        // startHome returns.
        CountDownLatch appList = HomeApps.holdBackground(waited);
        SetLauncherActivity home = HomeApps.startHome();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Releasing the latch lets the load finish. The dialog closes and the pager ends with two
        // pages: the settings tile and 3 apps on one, then the App Library.
        HomeApps.release(appList);
        assertFalse(waited.get());
        assertFalse(progress.isShowing());
        // The settings tile and 3 apps on one page, then the App Library.
        assertEquals(2, home.mainViewPager.getAdapter().getItemCount());
    }

    @Test
    public void returningFromNotificationAccessKeepsOnePackageReceiver() {
        HomeApps.installAll(3);
        SetLauncherActivity home = HomeApps.startHome();
        // Startup can start several activities for a result. The loop reads them in order until it
        // reaches the notification-listener settings intent.
        Intent access = shadowOf(home).getNextStartedActivityForResult().intent;
        while (!Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(access.getAction())) {
            access = shadowOf(home).getNextStartedActivityForResult().intent;
        }
        // RESULT_OK runs the activity's result path. Afterwards exactly one receiver with a
        // package-added filter may be registered, so returning must not add a second.
        shadowOf(home).receiveResult(access, Activity.RESULT_OK, null);
        assertEquals(1, packageReceivers());
    }

    /**
     * Counts receivers on the application whose filter includes ACTION_PACKAGE_ADDED. Other
     * actions in the same filter do not affect the count.
     */
    private static int packageReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED)) {
                count++;
            }
        }
        return count;
    }
}
