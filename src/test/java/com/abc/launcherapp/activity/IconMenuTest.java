/*
 * Checks how the home screen's icon pages react to uninstalls and installs. A long press opens a
 * popup whose first entry starts the system uninstall for the pressed app. Package-removed and
 * package-added broadcasts are sent by hand after the shadow package manager is changed. Each must
 * update the page, LauncherHelper's global app list and its categories. The second test also
 * checks that after an install rebuilds the pages, a later removal still reaches the current
 * pages.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.launcher.utils.LauncherHelper;
import app.settings.AppListFragment;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import model.AppCategory;
import model.AppInfo;

/** The icon menu uninstalls an app, and package broadcasts keep the home screen in step. */
@RunWith(RobolectricTestRunner.class)
public class IconMenuTest {
    /**
     * Maps a list of AppInfo to package names so membership can be checked by name. Every element
     * must be an AppInfo, or the cast throws.
     */
    private static List<String> names(List<?> apps) {
        List<String> names = new ArrayList<>();
        for (Object app : apps) {
            names.add(((AppInfo) app).pName);
        }
        return names;
    }

    @Test
    public void uninstallFromThePopupAndRemovalDropsTheApp() {
        HomeApps.installAll(3);
        SetLauncherActivity home = HomeApps.startHome();
        // Startup's own started activities are drained first, so getNextStartedActivity below
        // returns the one fired by the popup.
        HomeApps.drainStarted();
        Application app = RuntimeEnvironment.getApplication();
        AppListFragment page = HomeApps.firstPage(home);
        String pkg = ((AppInfo) page.apps.get(2)).pName;

        // The long press opens the icon's popup, and its first entry is the uninstall action.
        page.appRecyclerView.getChildAt(2).findViewById(R.id.loutMain).performLongClick();
        page.appListAdapter.popupMenu.trackContainer.getChildAt(0).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals(Uri.parse("package:" + pkg), uninstall.getData());

        // The uninstall intent is only recorded. The package is therefore deleted from the shadow
        // package manager, and the removal broadcast is sent by hand.
        shadowOf(app.getPackageManager()).deletePackage(pkg);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        // Idling lets the broadcast and any posted work run before the checks.
        HomeApps.idle();
        assertFalse(names(page.apps).contains(pkg));
        assertFalse(names(LauncherHelper.allApps).contains(pkg));
        for (AppCategory category : LauncherHelper.categories) {
            assertFalse(names(category.arrAppInfoList).contains(pkg));
        }
        // The adapter's count must match the shrunken list, so the view is refreshed and not just
        // the data.
        assertEquals(page.apps.size(), page.appRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anInstalledAppJoinsThePagesAndARemovalAfterItIsSafe() {
        HomeApps.installAll(3);
        SetLauncherActivity home = HomeApps.startHome();
        Application app = RuntimeEnvironment.getApplication();

        // The new package is registered before the add broadcast so it can be found when the apps
        // are reloaded.
        HomeApps.install("com.test.notes", "Notes", ApplicationInfo.CATEGORY_UNDEFINED, null);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.test.notes")));
        HomeApps.idle();
        // firstPage is looked up again because the add rebuilds the pages.
        assertTrue(names(HomeApps.firstPage(home).apps).contains("com.test.notes"));

        // The reload destroyed the first pages; only the new ones may act on a removal.
        shadowOf(app.getPackageManager()).deletePackage("com.test.game01");
        // The removal is checked on the freshly rebuilt first page, the one now shown.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.game01")));
        HomeApps.idle();
        assertFalse(names(HomeApps.firstPage(home).apps).contains("com.test.game01"));
    }
}
