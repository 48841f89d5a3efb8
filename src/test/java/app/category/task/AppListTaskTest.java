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
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;
import model.AppCategory;
import model.AppInfo;

/** J1/J14: AppListTask builds the app list, the dock, the default apps and the categories. */
@RunWith(RobolectricTestRunner.class)
public class AppListTaskTest {

    private static void install(Activity activity, String pkg, int category, IntentFilter role) {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        info.applicationInfo.category = category;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
        if (role != null) {
            pm.addIntentFilterForActivity(main, role);
        }
    }

    private static IntentFilter mainWith(String category) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        return filter;
    }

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
        install(activity, "com.test.dialer", none, new IntentFilter(Intent.ACTION_DIAL));
        install(activity, "com.test.messages", none, mainWith(Intent.CATEGORY_APP_MESSAGING));
        install(activity, "com.test.browser", none, mainWith(Intent.CATEGORY_APP_BROWSER));
        install(activity, "com.test.camera", none, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        install(activity, "com.test.calendar", ApplicationInfo.CATEGORY_PRODUCTIVITY, mainWith(Intent.CATEGORY_APP_CALENDAR));
        install(activity, "com.test.game", ApplicationInfo.CATEGORY_GAME, null);
        install(activity, "com.test.notes", none, null);
        // Offline, so PlayCategoryTask keeps the system categories and reaches no store page.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        boolean[] loaded = {false};
        new AppListTask(activity, () -> loaded[0] = true).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loaded[0]);
        assertEquals(List.of("com.test.dialer", "com.test.messages", "com.test.browser", "com.test.camera"),
                names(LauncherHelper.installedApps));
        assertEquals(List.of("com.test.calendar"), names(LauncherHelper.defaultApps));
        List<String> all = names(LauncherHelper.allApps);
        assertEquals(SettingsKeys.settingsActivityName, all.get(0));
        assertEquals(Set.of("com.test.game", "com.test.notes"), new HashSet<>(all.subList(1, 3)));
        assertEquals(4, all.size());
        assertEquals("com.test.calendar", all.get(3));

        List<String> categories = new ArrayList<>();
        for (AppCategory category : LauncherHelper.categories) {
            categories.add(category.strCategoryName + "=" + names(category.arrAppInfoList));
        }
        assertEquals(List.of("Others=[" + SettingsKeys.settingsActivityName + ", com.test.notes]",
                SettingsKeys.customAdsCategoryKey + "=[]", "Games=[com.test.game]", "Productivity=[com.test.calendar]"),
                categories);

        // A later run takes the categories back from "saved_app_instances", launch intents included.
        new AppListTask(activity, () -> { }).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppInfo game = LauncherHelper.categories.get(2).arrAppInfoList.get(0);
        assertEquals(new ComponentName("com.test.game", "com.test.game.Main"), game.launchActivity.getComponent());
    }
}
