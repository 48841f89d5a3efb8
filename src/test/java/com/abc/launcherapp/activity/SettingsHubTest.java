/*
 * Drives MainActivity, the settings hub, through its bottom navigation, info icon and back
 * handling, and checks the update gate. Remote-config values are written through
 * AdsManager.PrefsHelper before the hub is built. Back first returns from an inner page to page 0,
 * then opens the exit dialog. When key_is_exit_dialog is false, back opens ExitActivity instead. A
 * stored key_app_version_code of 4 blocks the hub with an update dialog.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.abc.launcherapp.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The settings hub: bottom navigation, info icon, back and exit, the update gate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    private Context app;

    @Before
    public void freshRemoteKeys() {
        app = RuntimeEnvironment.getApplication();
        // AdsManager.prefs is a static that would otherwise still hold the preferences of an
        // earlier test's application.
        AdsManager.prefs = null;
    }

    /**
     * Clicks a bottom-navigation item, then idles the looper so the page change and the title
     * update run.
     */
    private static void tap(MainActivity activity, int id) {
        activity.bottomNavigation.findViewById(id).performClick();
        HomeApps.idle();
    }

    @Test
    public void navigationShowsEachPageInfoOpensHowToAndBackEndsInExitDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.toolbar_title);
        // Item i must select page pages[i] with title titles[i]. Home comes last, so the loop ends
        // on page 0.
        int[] items = {R.id.navigation_island, R.id.navigation_lock, R.id.navigation_settings, R.id.navigation_hone};
        int[] pages = {1, 2, 3, 0};
        String[] titles = {"Dynamic Island", "Lock Screen", "Settings", "iOS Launcher"};
        for (int i = 0; i < items.length; i++) {
            tap(activity, items[i]);
            assertEquals(pages[i], activity.viewPager.getCurrentItem());
            assertEquals(titles[i], title.getText().toString());
        }
        // The page title alone: the toolbar shows no activity label before it.
        assertTrue(TextUtils.isEmpty(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));

        // The info icon is pressed from an inner page and opens the how-to screen.
        tap(activity, R.id.navigation_lock);
        activity.infoIcon.performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());

        // From the lock page, back returns to page 0 without showing the exit dialog.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(AdsManager.AdHelper.exitDialog.isShowing());

        // On page 0, back shows the exit dialog. The no button dismisses it and keeps the
        // activity, and the yes button finishes it.
        activity.onBackPressed();
        assertTrue(AdsManager.AdHelper.exitDialog.isShowing());
        AdsManager.AdHelper.exitDialog.findViewById(R.id.iv_no).performClick();
        assertFalse(AdsManager.AdHelper.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AdsManager.AdHelper.exitDialog.findViewById(R.id.iv_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheExitDialogKeyBackOpensTheExitScreen() {
        // With the exit dialog turned off, back from page 0 starts ExitActivity.
        new AdsManager.PrefsHelper(app).putBoolean("key_is_exit_dialog", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerRemoteVersionBlocksTheHubUntilUpdated() {
        // With remote version 4 stored, the hub stops before building its pager, which is why
        // viewPager stays null.
        new AdsManager.PrefsHelper(app).putInt("key_app_version_code", 4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.viewPager);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the store page over https and finishes the activity. Idling
        // lets its posted work run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("play.google.com/store/apps/details?id="));
        assertTrue(activity.isFinishing());
    }
}
