/*
 * Runs AppListTask under Robolectric against seven fake installs and checks what it leaves in
 * LauncherHelper's static lists: the dock, the default apps, the full list and the categories.
 * Background work runs inline and the main looper is drained so the completion callback has fired
 * before the asserts. A second run then checks that categories read back from storage keep their
 * launch intents.
 */
package app.category.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;
import com.abc.launcherapp.activity.HomeApps;
import model.AppCategory;
import model.AppInfo;

/** AppListTask builds the app list, the dock, the default apps and the categories. */
@RunWith(RobolectricTestRunner.class)
public class AppListTaskTest {

    /**
     * Reduces apps to package names so lists compare as strings.
     */
    private static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            names.add(app.pName);
        }
        return names;
    }

    @Test
    public void buildsAppListDockDefaultsAndCategories() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int none = ApplicationInfo.CATEGORY_UNDEFINED;
        // Dialer, messages, browser and camera each answer a different intent; the dock assertion
        // below expects these four in this order.
        HomeApps.install("com.test.dialer", "dialer", none, new IntentFilter(Intent.ACTION_DIAL));
        HomeApps.install("com.test.messages", "messages", none, HomeApps.mainWith(Intent.CATEGORY_APP_MESSAGING));
        HomeApps.install("com.test.browser", "browser", none, HomeApps.mainWith(Intent.CATEGORY_APP_BROWSER));
        HomeApps.install("com.test.camera", "camera", none, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        // Calendar answers a calendar intent and carries the productivity category; it is the one
        // app expected in defaultApps.
        HomeApps.install("com.test.calendar", "calendar", ApplicationInfo.CATEGORY_PRODUCTIVITY, HomeApps.mainWith(Intent.CATEGORY_APP_CALENDAR));
        HomeApps.install("com.test.game", "game", ApplicationInfo.CATEGORY_GAME, null);
        HomeApps.install("com.test.notes", "notes", none, null);
        // Offline, so PlayCategoryTask keeps the system categories and reaches no store page.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // AsyncTask work runs on the calling thread, so execute().get() returns only after the
        // background step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        boolean[] loaded = {false};
        new AppListTask(activity, () -> loaded[0] = true).execute().get();
        // Drains posted main-thread work, including the completion callback.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loaded[0]);
        assertEquals(List.of("com.test.dialer", "com.test.messages", "com.test.browser", "com.test.camera"),
                names(LauncherHelper.dockApps));
        assertEquals(List.of("com.test.calendar"), names(LauncherHelper.defaultApps));
        List<String> all = names(LauncherHelper.allApps);
        // The settings entry comes first; game and notes follow in either order, hence the set
        // comparison, and calendar is last.
        assertEquals(SettingsKeys.settingsActivityName, all.get(0));
        assertEquals(Set.of("com.test.game", "com.test.notes"), new HashSet<>(all.subList(1, 3)));
        assertEquals(4, all.size());
        assertEquals("com.test.calendar", all.get(3));

        List<String> categories = new ArrayList<>();
        for (AppCategory category : LauncherHelper.categories) {
            categories.add(category.strCategoryName + "=" + names(category.arrAppInfoList));
        }
        // Apps without a system category land in Others next to the settings entry, the custom-ads
        // category exists but is empty, and Games and Productivity follow from the installed
        // categories.
        assertEquals(List.of("Others=[" + SettingsKeys.settingsActivityName + ", com.test.notes]",
                SettingsKeys.customAdsCategoryKey + "=[]", "Games=[com.test.game]", "Productivity=[com.test.calendar]"),
                categories);

        // A later run takes the categories back from "saved_app_instances", launch intents included.
        new AppListTask(activity, () -> { }).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the Games category in the order asserted above.
        AppInfo game = LauncherHelper.categories.get(2).arrAppInfoList.get(0);
        assertEquals(new ComponentName("com.test.game", "com.test.game.Main"), game.launchActivity.getComponent());
    }
}
