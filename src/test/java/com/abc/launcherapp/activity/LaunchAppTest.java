/*
 * Taps icons on the first home page and in the dock, and checks the intent each one starts.
 * Installed apps resolve to a component named after the package plus ".Main". The settings tile
 * resolves to MainActivity, and an item given app type 20 opens a market details link.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.utils.SettingsKeys;
import app.settings.AppListFragment;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import helper.AppTypeHelper;
import model.AppInfo;

/** A tap on a home icon fires that app's launch intent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest {
    /**
     * Reads the next activity started through the application, which is where the icons' intents
     * are recorded.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the loutMain view of the child at that position. The position is a child index, so
     * that item must currently be laid out.
     */
    private static void tap(RecyclerView list, int position) {
        list.getChildAt(position).findViewById(R.id.loutMain).performClick();
    }

    @Test
    public void tapStartsTheAppsLaunchIntent() {
        HomeApps.installAll(3);
        SetLauncherActivity home = HomeApps.startHome();
        // Startup's own activity starts are cleared so that next() returns only the tap's intent.
        HomeApps.drainStarted();
        AppListFragment page = HomeApps.firstPage(home);
        AppInfo app = (AppInfo) page.apps.get(1);

        tap(page.appRecyclerView, 1);
        assertEquals(new ComponentName(app.pName, app.pName + ".Main"), next().getComponent());

        // Dock position 2 is the browser, following the dock order Dialer, Messages, Browser,
        // Camera.
        tap(home.defaultAppList, 2);
        assertEquals(new ComponentName("com.test.browser", "com.test.browser.Main"), next().getComponent());
    }

    @Test
    public void settingsTileOpensOwnSettingsAndStoreItemItsStorePage() {
        HomeApps.installAll(1);
        SetLauncherActivity home = HomeApps.startHome();
        HomeApps.drainStarted();
        AppListFragment page = HomeApps.firstPage(home);
        // The settings tile leads the first page; its pName holds the settings activity name
        // rather than a package.
        assertEquals(SettingsKeys.settingsActivityName, ((AppInfo) page.apps.get(0)).pName);

        tap(page.appRecyclerView, 0);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        AppInfo promo = (AppInfo) page.apps.get(1);
        // The item is switched to app type 20 in place. The tap then opens its store page instead
        // of launching it.
        promo.defaultAppType = AppTypeHelper.getAppType(20);
        tap(page.appRecyclerView, 1);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + promo.pName), store.getData());
    }
}
