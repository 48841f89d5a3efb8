/*
 * Builds the launcher's list of launchable apps off the main thread, then sorts them into
 * categories. doInBackground calls loadInstalledApps, which resets and refills the shared static
 * lists in LauncherHelper (allApps, dockApps, defaultApps, appShortcuts). onPostExecute passes the
 * result to handleLoadedApps on the main thread. That method reuses the categories saved as JSON
 * in the default shared preferences when there are any. Otherwise it groups apps by their own
 * category, saves that grouping, and starts a PlayCategoryTask whose result triggers a second
 * grouping. Results reach either an ItemsListener or an OnAppsLoadedListener, depending on which
 * constructor was used.
 */
package app.category.task;

import android.os.AsyncTask;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.AppCategory;
import model.AppInfo;

import helper.AppTypeHelper;

import app.launcher.utils.ItemsListener;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.OnAppsLoadedListener;
import app.launcher.utils.NavItemListTypeToken;
import app.launcher.utils.SettingsKeys;

import java.util.Objects;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import com.google.gson.internal.Excluder;

public final class AppListTask extends AsyncTask<Void, Integer, Object> {
    public android.app.Activity activity;
    public LauncherHelper helper;
    /**
     * Only the OnAppsLoadedListener constructor sets this, and only the ItemsListener constructor
     * sets listener, so one of the two stays null and every use checks it first.
     */
    public OnAppsLoadedListener callback;
    public ItemsListener listener;

    /**
     * Returns false when the package name equals the pName of any dock entry, and true when none
     * match or dockApps is still null. It scans the list on each call, so loadInstalledApps pays
     * one scan per installed package.
     */
    public final boolean isNotFeatured(java.lang.String str) {
        java.util.ArrayList<AppInfo> arrayList = LauncherHelper.dockApps;
        if (arrayList == null) {
            return true;
        }
        for (AppInfo featured : arrayList) {
            if (featured.pName.equals(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the shared lists, then builds allApps in a fixed order: the settings entry first,
     * then each scanned app, then the default apps at the end. Dock apps are kept only in dockApps
     * and never enter the returned list. The list returned is the same object stored in
     * LauncherHelper.allApps.
     */
    public final java.util.ArrayList<AppInfo> loadInstalledApps() {
        LauncherHelper.allApps.clear();
        java.util.ArrayList<AppInfo> arrayList = new java.util.ArrayList<>();
        LauncherHelper.dockApps = new java.util.ArrayList();
        LauncherHelper.defaultApps = new java.util.ArrayList();
        LauncherHelper.appShortcuts = new java.util.ArrayList();
        // The settings entry is built outside the try, so it is in the result even if the scan
        // below fails.
        AppInfo appInfo = new AppInfo();
        appInfo.appName = SettingsKeys.settingsTitle;
        appInfo.pName = SettingsKeys.settingsActivityName;
        appInfo.launchActivity = LauncherHelper.createSettingsIntent(activity);
        appInfo.defaultAppType = AppTypeHelper.getAppType(19);
        arrayList.add(appInfo);
        try {
            // Dock entries are resolved in the order of types 2, 1, 8, 4. A type that
            // findDefaultApp cannot resolve is skipped, so no null goes into the list.
            AppInfo featured2 = LauncherHelper.findDefaultApp(activity, 2);
            if (featured2 != null) {
                LauncherHelper.dockApps.add(featured2);
            }
            AppInfo featured1 = LauncherHelper.findDefaultApp(activity, 1);
            if (featured1 != null) {
                LauncherHelper.dockApps.add(featured1);
            }
            AppInfo featured8 = LauncherHelper.findDefaultApp(activity, 8);
            if (featured8 != null) {
                LauncherHelper.dockApps.add(featured8);
            }
            AppInfo featured4 = LauncherHelper.findDefaultApp(activity, 4);
            if (featured4 != null) {
                LauncherHelper.dockApps.add(featured4);
            }
            // The remaining types go to defaultApps, again skipping unresolved ones. The same
            // entries keep duplicates out of the scan and are appended to allApps after it.
            AppInfo default3 = LauncherHelper.findDefaultApp(activity, 3);
            if (default3 != null) {
                LauncherHelper.defaultApps.add(default3);
            }
            AppInfo default5 = LauncherHelper.findDefaultApp(activity, 5);
            if (default5 != null) {
                LauncherHelper.defaultApps.add(default5);
            }
            AppInfo default6 = LauncherHelper.findDefaultApp(activity, 6);
            if (default6 != null) {
                LauncherHelper.defaultApps.add(default6);
            }
            AppInfo default7 = LauncherHelper.findDefaultApp(activity, 7);
            if (default7 != null) {
                LauncherHelper.defaultApps.add(default7);
            }
            AppInfo default9 = LauncherHelper.findDefaultApp(activity, 9);
            if (default9 != null) {
                LauncherHelper.defaultApps.add(default9);
            }
            AppInfo default10 = LauncherHelper.findDefaultApp(activity, 10);
            if (default10 != null) {
                LauncherHelper.defaultApps.add(default10);
            }
            AppInfo default11 = LauncherHelper.findDefaultApp(activity, 11);
            if (default11 != null) {
                LauncherHelper.defaultApps.add(default11);
            }
            AppInfo default12 = LauncherHelper.findDefaultApp(activity, 12);
            if (default12 != null) {
                LauncherHelper.defaultApps.add(default12);
            }
            AppInfo default13 = LauncherHelper.findDefaultApp(activity, 13);
            if (default13 != null) {
                LauncherHelper.defaultApps.add(default13);
            }
            AppInfo default14 = LauncherHelper.findDefaultApp(activity, 14);
            if (default14 != null) {
                LauncherHelper.defaultApps.add(default14);
            }
            AppInfo default15 = LauncherHelper.findDefaultApp(activity, 15);
            if (default15 != null) {
                LauncherHelper.defaultApps.add(default15);
            }
            AppInfo default18 = LauncherHelper.findDefaultApp(activity, 18);
            if (default18 != null) {
                LauncherHelper.defaultApps.add(default18);
            }
            android.content.pm.PackageManager packageManager = activity.getPackageManager();
            // Flag 0 asks for the plain list of installed applications; packages without a launch
            // intent are dropped just below.
            java.util.List<android.content.pm.ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
            int size = installedApplications.size();
            for (int i2 = 0; i2 < size; i2++) {
                android.content.pm.ApplicationInfo applicationInfo = installedApplications.get(i2);
                AppInfo app = new AppInfo();
                java.lang.String str = applicationInfo.packageName;
                android.content.Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(str);
                // Skips packages that cannot be launched, and skips the launcher's own package.
                if (launchIntentForPackage != null && !activity.getPackageName().equals(str)) {
                    boolean notShortcut = true;
                    // A package already listed in appShortcuts is excluded from the scan.
                    if (LauncherHelper.appShortcuts != null && LauncherHelper.appShortcuts.size() > 0) {
                        int size2 = LauncherHelper.appShortcuts.size();
                        int shortcutIndex = 0;
                        while (true) {
                            if (shortcutIndex >= size2) {
                                break;
                            } else if (LauncherHelper.appShortcuts.get(shortcutIndex).pName.equals(str)) {
                                notShortcut = false;
                                break;
                            } else {
                                shortcutIndex++;
                            }
                        }
                    }
                    // An app is added only if it is not a shortcut, not on the dock and not a
                    // default app. So dock apps never appear in allApps, and default apps appear
                    // only once, at the end.
                    if (notShortcut && isNotFeatured(str)) {
                        boolean notDefault = true;
                        if (LauncherHelper.defaultApps != null && LauncherHelper.defaultApps.size() > 0) {
                            int defaultCount = LauncherHelper.defaultApps.size();
                            int defaultIndex = 0;
                            while (true) {
                                if (defaultIndex >= defaultCount) {
                                    break;
                                } else if (LauncherHelper.defaultApps.get(defaultIndex).pName.equals(str)) {
                                    notDefault = false;
                                    break;
                                } else {
                                    defaultIndex++;
                                }
                            }
                        }
                        if (notDefault) {
                            android.content.pm.PackageInfo packageInfo;
                            try {
                                packageInfo = packageManager.getPackageInfo(str, 0);
                            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                                // Removed while the scan runs: skipped, and the scan goes on.
                                continue;
                            }
                            app.appName = applicationInfo.loadLabel(packageManager).toString();
                            app.pName = str;
                            app.launchActivity = launchIntentForPackage;
                            app.versionName = packageInfo.versionName;
                            app.versionCode = packageInfo.versionCode;
                            // ApplicationInfo.category and getCategoryTitle exist from API 26 on.
                            // On older systems, or when the title is blank, the category field is
                            // left as it was, and the app is later grouped with others that have
                            // the same value.
                            if (android.os.Build.VERSION.SDK_INT >= 26) {
                                int categoryId = applicationInfo.category;
                                if (!LauncherHelper.isBlank((java.lang.String) android.content.pm.ApplicationInfo.getCategoryTitle(activity, categoryId))) {
                                    app.category = (java.lang.String) android.content.pm.ApplicationInfo.getCategoryTitle(activity, categoryId);
                                }
                            }
                            arrayList.add(app);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure stops the scan but keeps the apps gathered so far.
            e.printStackTrace();
        }
        LauncherHelper.allApps = arrayList;
        // The defaults are appended after the try, so they close the list even when the scan was
        // cut short.
        for (int defaultIndex = 0; defaultIndex < LauncherHelper.defaultApps.size(); defaultIndex++) {
            LauncherHelper.allApps.add(LauncherHelper.defaultApps.get(defaultIndex));
        }
        return LauncherHelper.allApps;
    }

    /**
     * Runs on the main thread with the loaded list; a null or empty list does nothing. Saved
     * categories take priority: when the JSON under "saved_app_instances" yields a non-empty list,
     * it becomes LauncherHelper.categories and the listener is only notified. Otherwise the apps
     * are grouped at once by their local categories and regrouped when PlayCategoryTask delivers
     * store categories.
     */
    public final void handleLoadedApps(java.util.List<AppInfo> list) {
        if (list != null && list.size() > 0) {
            LauncherHelper launcherHelper = helper;
            android.app.Activity activity = this.activity;
            Objects.requireNonNull(launcherHelper);
            java.util.ArrayList arrayList = new java.util.ArrayList();
            try {
                android.content.SharedPreferences defaultSharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(activity);
                Gson gson = new Gson();
                // With nothing saved, the empty default string is parsed. A null result, or a
                // parse failure that leaves the empty list created above, sends control to the
                // grouping branch below.
                java.lang.String savedJson = defaultSharedPreferences.getString("saved_app_instances", "");
                arrayList = (java.util.ArrayList) gson.fromJson(savedJson, new NavItemListTypeToken().getType());
                if (arrayList != null) {
                    try {
                        android.util.Log.e("TAG", "CATEGORY_APP_LIST SIZE >>> " + arrayList.size() + " RETRIEVE_APP_INSTANCE: " + savedJson);
                    } catch (Exception ignore) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assigned even when null or empty; in that case groupByCategory replaces it.
            LauncherHelper.categories = arrayList;
            java.util.ArrayList arrayList3 = LauncherHelper.categories;
            if (arrayList3 != null && arrayList3.size() > 0) {
                if (listener != null) {
                    listener.onItemsChanged(list);
                }
            } else {
                groupByCategory(list);
                // Regroups once the store categories have been fetched
                new PlayCategoryTask(activity, list, updated -> groupByCategory(updated)).execute(new java.lang.Void[0]);
            }
        }
    }

    /**
     * Constructor for callers that want the item list. callback stays null, so onAppsLoaded is
     * never fired.
     */
    public AppListTask(android.app.Activity activity, ItemsListener callback) {
        super();
        this.activity = activity;
        this.listener = callback;
        this.helper = new LauncherHelper(activity);
    }

    /**
     * Constructor for callers that only need to know that loading finished. listener stays null,
     * so grouping still runs but no item change is reported.
     */
    public AppListTask(android.app.Activity activity, OnAppsLoadedListener listener) {
        super();
        this.activity = activity;
        this.callback = listener;
        this.helper = new LauncherHelper(activity);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final java.lang.Object doInBackground(java.lang.Void[] voidArr) {
        java.lang.Object obj = null;
        try {
            java.lang.Object loadInstalledApps = loadInstalledApps();
            if (loadInstalledApps != null) {
                obj = loadInstalledApps;
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public final void onPostExecute(java.lang.Object obj) {
        super.onPostExecute((java.util.List) obj);
        if (obj != null) {
            handleLoadedApps((java.util.List) obj);
            if (callback != null) {
                callback.onAppsLoaded();
            }
        }
    }

    /**
     * Groups apps by their category string in a LinkedHashMap. Categories keep the order in which
     * their first app appears, and apps inside a category keep list order. Null entries are
     * skipped, and apps with a null category share the null key. With an empty list nothing
     * happens: categories is not rebuilt or saved, and no listener is called.
     */
    public final void groupByCategory(java.util.List<AppInfo> list) {
        try {
            java.util.Map map = new java.util.LinkedHashMap();
            if (list.size() > 0) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AppInfo appInfo = list.get(i2);
                    if (appInfo != null) {
                        java.lang.String category = appInfo.category;
                        if (map.containsKey(category)) {
                            ((java.util.List) map.get(category)).add(appInfo);
                            map.put(category, (java.util.List) map.get(category));
                        } else {
                            java.util.ArrayList arrayList = new java.util.ArrayList();
                            arrayList.add(appInfo);
                            map.put(category, arrayList);
                        }
                    }
                }
                LauncherHelper.categories = new java.util.ArrayList();
                java.util.Set<java.util.Map.Entry> entries = map.entrySet();
                java.util.Iterator<java.util.Map.Entry> it = entries.iterator();
                while (it.hasNext()) {
                    java.util.Map.Entry next = it.next();
                    java.util.List list2 = (java.util.List) next.getValue();
                    AppCategory appCategory = new AppCategory();
                    java.lang.String str = (java.lang.String) next.getKey();
                    // A key that isBlank accepts is shown under the localized Others string.
                    if (LauncherHelper.isBlank(str)) {
                        str = activity.getResources().getString(R.string.Others);
                    }
                    appCategory.strCategoryName = str;
                    appCategory.arrAppInfoList = list2;
                    android.util.Log.e("GetAppListAsync", "fetchCategoryList11: " + appCategory.strCategoryName);
                    android.util.Log.e("GetAppListAsync", "fetchCategoryList11: " + appCategory.arrAppInfoList.size());
                    LauncherHelper.categories.add(appCategory);
                    // The default category always goes right after the first one
                    if (LauncherHelper.categories.size() == 1) {
                        LauncherHelper.categories.add(helper.createDefaultCategory());
                    }
                }
                // Saves on every call, including the regrouping that follows the store lookup.
                helper.saveAppInstances(activity, LauncherHelper.categories);
                if (listener != null) {
                    listener.onItemsChanged(list);
                }
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }
}
