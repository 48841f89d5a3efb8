/*
 * Holds the launcher's process-wide state in static fields and offers the helpers that screens use
 * on it. Static lists such as dockApps, categories and notifications are shared by every caller.
 * updateGroupedNotifications derives groupedNotifications from notifications. Default apps are
 * found by mapping a type number to an intent and asking the package manager which app handles it,
 * and the result is filled into an AppInfo. Theme values come from one ThemePrefs, made by the
 * constructor or lazily by theme() from the application. The remaining methods wrap platform calls
 * for icons, permissions, wallpaper, toasts and text highlighting.
 */
package app.launcher.utils;

import android.app.Notification;
import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.abc.launcherapp.MyApplication;
import com.google.gson.Gson;

import app.prefs.ThemePrefs;
import helper.AppTypeHelper;
import model.AppCategory;
import model.AppInfo;
import model.NotificationInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Shared launcher state (app lists, categories, notifications, display flags, theme) and the
 * helpers that build and use it: default apps by type, icons, launch intents, permissions,
 * wallpaper and notification grouping.
 */
public class LauncherHelper {
    public static ArrayList<AppInfo> allApps = new ArrayList<>();
    /** The four dock apps (types 2, 1, 8, 4). */
    public static ArrayList<AppInfo> dockApps = new ArrayList<>();
    public static ArrayList<AppInfo> defaultApps = new ArrayList<>();
    public static ArrayList<AppInfo> appShortcuts = new ArrayList<>();
    public static ArrayList<AppInfo> savedApps = new ArrayList<>();
    public static ArrayList<AppCategory> categories = new ArrayList<>();
    /**
     * Raw entries in posting order. updateGroupedNotifications walks them from the end, so the
     * last element counts as the newest.
     */
    public static ArrayList<NotificationInfo> notifications = new ArrayList<>();
    /**
     * Derived from notifications and refilled in place, so anyone holding this list sees the new
     * content.
     */
    public static ArrayList<NotificationInfo> groupedNotifications = new ArrayList<>();

    public static Bitmap wallpaperBitmap;
    /** Drawable resource id of the gradient or image being customised. */
    public static int wallpaperRequestCode;
    /**
     * Replaced on every constructor call; theme() builds it from the application when no
     * constructor has run yet.
     */
    public static ThemePrefs themeConfig;

    /** Name of the preferences file ThemePrefs and the launcher settings use. */
    public static String sharedPrefKey = "launcher_prefs";
    public static Pattern urlPattern = Patterns.WEB_URL;
    /** Apps per home page. */
    public static int pageSize = 24;
    public static int notificationRequestCode = 101;
    /**
     * Request code that isNotificationListenerEnabled passes to startActivityForResult; the result
     * returns to that activity's onActivityResult.
     */
    public static int notificationAccessRequestCode = 102;
    /**
     * Used by requestWriteSettingsPermission only when the caller is an activity, so only
     * activities get a result back.
     */
    public static int writeSettingsRequestCode = 200;
    /**
     * Request code for the runtime permission dialog that requestPermissionsIfNeeded opens.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 103;

    public static boolean isRefreshing;
    public static boolean isSaving;
    /** IS_NOTIFICATION_PANEL_ENABLED */
    public static boolean notificationPanelEnabled = true;
    /** IS_CONTROL_CENTER_PANEL_ENABLED */
    public static boolean controlCenterEnabled = true;
    /** IS_12_HOUR_FORMAT */
    public static boolean use12HourFormat = true;
    /** IS_ASSETIVE_TOUCh_ENABLED */
    public static boolean assistiveTouchEnabled = true;

    public Context context;

    public LauncherHelper(Context context) {
        this.context = context;
        // Every new helper replaces the shared theme, built on the application context so it does
        // not keep the given context alive.
        themeConfig = new ThemePrefs(context.getApplicationContext());
    }

    /** The intent whose handler is the default app of the given type, or null. */
    private static Intent defaultAppIntent(int type) {
        // Types 17, below 1 or above 18 have no intent and give null. Most types use ACTION_MAIN
        // with an app category. Dialer, camera, settings, alarms, timer and recorder use an action
        // of their own instead.
        switch (type) {
            case 1: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING);
            case 2: return new Intent(Intent.ACTION_DIAL);
            case 3: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS);
            case 4: return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            case 5: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR);
            case 6: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_GALLERY);
            case 7: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL);
            case 8: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER);
            case 9: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC);
            case 10: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MAPS);
            case 11: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MARKET);
            case 12: return new Intent(Settings.ACTION_SETTINGS);
            case 13: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALCULATOR);
            case 14: return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            case 15: return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_FILES);
            case 16: return new Intent(AlarmClock.ACTION_SET_TIMER);
            case 18: return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            default: return null;
        }
    }

    /** The app that handles the given type (see defaultAppIntent), or null when none does. */
    public static AppInfo findDefaultApp(Activity activity, int type) {
        Intent intent = defaultAppIntent(type);
        if (intent == null) {
            return null;
        }
        PackageManager pm = activity.getPackageManager();
        String packageName = null;
        ResolveInfo resolved = pm.resolveActivity(intent, 0);
        // With several handlers and no default, the system's chooser ("android") answers.
        if (resolved != null && resolved.activityInfo != null && !"android".equals(resolved.activityInfo.packageName)) {
            packageName = resolved.activityInfo.packageName;
        } else {
            // Falls back to the first handler the query returns. The package manager decides the
            // order, so with several candidates any one of them may be chosen.
            List<ResolveInfo> handlers = pm.queryIntentActivities(intent, 0);
            if (handlers != null && handlers.size() > 0) {
                packageName = handlers.get(0).activityInfo.packageName;
            }
        }
        if (packageName == null) {
            return null;
        }
        try {
            Intent launch = pm.getLaunchIntentForPackage(packageName);
            // An app without a launcher entry cannot be started from the home screen, so it is not
            // offered even if it handles the intent.
            if (launch == null) {
                return null;
            }
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            AppInfo app = new AppInfo();
            app.pName = packageName;
            app.appName = applicationInfo.loadLabel(pm).toString();
            app.launchActivity = launch;
            app.versionName = packageInfo.versionName;
            app.versionCode = packageInfo.versionCode;
            app.defaultAppType = AppTypeHelper.getAppType(type);
            // Category titles exist from API 26. Older devices, and apps whose category has no
            // title, leave category null.
            CharSequence category = Build.VERSION.SDK_INT >= 26 ? ApplicationInfo.getCategoryTitle(activity, applicationInfo.category) : null;
            app.category = category == null ? null : category.toString();
            return app;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Starts the default app of the given type, if there is one. */
    public final void launchDefaultApp(Activity activity, int type) {
        // Resolves afresh on each call, so a change of default app takes effect at the next
        // launch.
        AppInfo app = findDefaultApp(activity, type);
        if (app != null && app.launchActivity != null) {
            activity.startActivity(app.launchActivity);
        }
    }

    /** This app's own settings screen, shown as the settings tile. */
    public static Intent createSettingsIntent(Activity activity) {
        // Targets the activity by class name as a string, so renaming that class breaks this tile
        // without a compile error.
        return new Intent().setClassName(activity, "com.abc.launcherapp.activity.MainActivity");
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank, just like null and the empty string.
        return text == null || text.trim().isEmpty();
    }

    /** Registers for this app's own broadcasts; RECEIVER_NOT_EXPORTED exists from API 33. */
    public static void registerInternalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the flag stops other apps from delivering broadcasts to the receiver; older
        // levels register without it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Drawable getAppIcon(Activity activity, AppInfo app) {
        PackageManager pm = activity.getPackageManager();
        try {
            return pm.getApplicationIcon(app.pName);
        } catch (PackageManager.NameNotFoundException e) {
            // The settings tile has no package of its own: it shows this app's icon.
            return activity.getApplicationInfo().loadIcon(pm);
        }
    }

    /** The app's icon as an android.resource Uri, for Glide. */
    public static Uri getAppIconUri(Context activity, AppInfo app) {
        String packageName = app.pName;
        int icon;
        try {
            // When the package cannot be found, this app's own package and icon id stand in. The
            // id is written into the Uri as a decimal number.
            icon = activity.getPackageManager().getApplicationInfo(packageName, 0).icon;
        } catch (PackageManager.NameNotFoundException e) {
            packageName = activity.getPackageName();
            icon = activity.getApplicationInfo().icon;
        }
        return Uri.parse("android.resource://" + packageName + "/" + icon);
    }

    public final Intent getLaunchIntent(Activity activity, String packageName) {
        return activity.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public final void openInPlayStore(Activity activity, String packageName) {
        try {
            // The market scheme needs a store app to handle it; when starting it throws, the same
            // listing opens as a web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static ThemePrefs theme() {
        // Lazy creation covers static callers that run before any LauncherHelper has been
        // constructed.
        if (themeConfig == null) {
            themeConfig = new ThemePrefs(MyApplication.instance);
        }
        return themeConfig;
    }

    private static Typeface font(String name) {
        Context context = theme().context;
        // Fonts are looked up by resource name in this package. An unknown name gives id 0 and the
        // default typeface, and so does a load that returns null.
        int id = context.getResources().getIdentifier(name, "font", context.getPackageName());
        Typeface typeface = id == 0 ? null : ResourcesCompat.getFont(context, id);
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    /** The first chosen clock font (typefacename). */
    public static Typeface getRegularFont() {
        return font(theme().getTypefaceName());
    }

    /** The second chosen clock font (typefacename1). */
    public static Typeface getBoldFont() {
        return font(theme().getSecondTypefaceName());
    }

    public static int getPrimaryColor() {
        return theme().getSelectedColor();
    }

    public static int getSecondaryColor() {
        return theme().getSecondSelectedColor();
    }

    /** Puts the system wallpaper behind the layout, dimmed when it sits behind a panel. */
    public static void setBackgroundWallpaper(Activity activity, RelativeLayout layout, boolean dimmed) {
        Drawable wallpaper = null;
        // Any failure from the wallpaper service is printed and leaves a transparent background
        // instead.
        try {
            wallpaper = WallpaperManager.getInstance(activity).getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wallpaper == null) {
            wallpaper = new ColorDrawable(Color.TRANSPARENT);
        }
        // The dim layer is black at alpha 0x99, that is 153 of 255 or about 60% opacity, drawn
        // above the wallpaper.
        layout.setBackground(dimmed ? new LayerDrawable(new Drawable[]{wallpaper, new ColorDrawable(0x99000000)}) : wallpaper);
    }

    /** True when the runtime permissions are granted; otherwise asks for them. */
    public static boolean requestPermissionsIfNeeded(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA};
        ArrayList<String> missing = new ArrayList<>();
        // Only permissions not yet granted are collected, so the dialog asks for just those.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The user's answer arrives later in the activity's onRequestPermissionsResult; this
        // method returns false at once, before the user decides.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        return false;
    }

    /** True when the app may write system settings; when not and askIfMissing, opens the grant screen. */
    public static boolean requestWriteSettingsPermission(Context context, boolean askIfMissing) {
        if (Settings.System.canWrite(context)) {
            return true;
        }
        if (askIfMissing) {
            // The package Uri opens the grant screen for this app directly rather than a list of
            // all apps.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, writeSettingsRequestCode);
            } else {
                // A context that is not an activity cannot start for a result and must start the
                // screen in a new task.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        return false;
    }

    /** True when notification access is granted; otherwise opens its settings screen. */
    public final boolean isNotificationListenerEnabled(Activity activity) {
        // Checks the listener packages enabled in system settings. A false result has already
        // opened the access screen, so callers need not open it themselves.
        if (NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName())) {
            return true;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), notificationAccessRequestCode);
        return false;
    }

    /** Restarts the launcher screen so it rebuilds with the new settings. */
    public static void relaunchLauncher(Activity activity) {
        // Restarts with the same intent. The zero transitions suppress both the exit and the enter
        // animation, so the swap does not show.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** Keeps a copy of the chosen wallpaper in Pictures/complockwallpaper.jpg. */
    public static void saveWallpaperToFile(Activity activity, Bitmap bitmap) {
        // Each call overwrites the same file. Quality 100 keeps the most detail at the largest
        // size, and failures such as a refused storage write are printed and ignored.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "complockwallpaper.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setWallpaper(Bitmap bitmap) {
        try {
            // Failures are only printed, so callers get no sign that the wallpaper was not set.
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Colours every occurrence of each word in the text. */
    public static void highlightStrings(SpannableString text, String[] words, int color) {
        // Matches are found in the plain string but spans go on the SpannableString; both share
        // the same indices.
        String source = text.toString();
        for (String word : words) {
            if (isBlank(word)) {
                continue;
            }
            // After each match the search resumes past its end, so overlapping matches are
            // coloured once: in "aaaa" the word "aa" matches at 0 and 2. Matching is
            // case-sensitive.
            for (int start = source.indexOf(word); start >= 0; start = source.indexOf(word, start + word.length())) {
                text.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public final float getDp(Context context, int dp) {
        // Scales by the display density: for example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The App Library row that holds the ad instead of apps. */
    public final AppCategory createDefaultCategory() {
        // Named with the ads key and given an empty list, so the row carries no apps.
        AppCategory category = new AppCategory();
        category.strCategoryName = SettingsKeys.customAdsCategoryKey;
        category.arrAppInfoList = new ArrayList<>();
        return category;
    }

    /** Stores the categories as JSON under "saved_app_instances", where AppListTask reads them. */
    public final void saveAppInstances(Activity activity, List<AppCategory> list) {
        String json = new Gson().toJson(list, new NavItemListTypeToken().getType());
        // apply() writes in the background: the value can be read back in memory at once but
        // reaches disk later.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("saved_app_instances", json).apply();
    }

    /** One entry for a posted notification, with the posting app. */
    public static NotificationInfo createNotificationInfo(StatusBarNotification sbn) {
        // Uses the application instance, so callers need no context of their own.
        Context context = MyApplication.instance;
        PackageManager pm = context.getPackageManager();
        AppInfo app = new AppInfo();
        app.pName = sbn.getPackageName();
        try {
            app.appName = pm.getApplicationLabel(pm.getApplicationInfo(app.pName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be found, its name serves as the label.
            app.appName = app.pName;
        }
        app.launchActivity = pm.getLaunchIntentForPackage(app.pName);
        NotificationInfo info = new NotificationInfo();
        info.appInfo = app;
        info.key = sbn.getKey();
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A missing title or text becomes an empty string, so these fields are never null.
        info.notificationTitle = title == null ? "" : title.toString();
        info.notificationSubTitle = text == null ? "" : text.toString();
        info.postTime = sbn.getPostTime();
        // Formatted once, with the device's 12- or 24-hour setting at creation time, and not
        // updated afterwards.
        info.notificationPostTime = android.text.format.DateFormat.getTimeFormat(context).format(new Date(info.postTime));
        return info;
    }

    /** Rebuilds groupedNotifications: one entry per app, newest first, counting that app's notifications. */
    public final void updateGroupedNotifications() {
        // LinkedHashMap keeps insertion order, and the walk runs from the end, so the app with the
        // newest entry comes first. The first entry seen for an app, which is its newest, supplies
        // the group's text and time. Example: [A1, B1, A2] gives A (text from A2, count 2), then B
        // (count 1).
        LinkedHashMap<String, NotificationInfo> groups = new LinkedHashMap<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            NotificationInfo info = notifications.get(i);
            NotificationInfo group = groups.get(info.appInfo.pName);
            if (group == null) {
                group = new NotificationInfo();
                group.appInfo = info.appInfo;
                group.key = info.key;
                group.notificationTitle = info.notificationTitle;
                group.notificationSubTitle = info.notificationSubTitle;
                group.notificationPostTime = info.notificationPostTime;
                group.postTime = info.postTime;
                group.count = 0;
                groups.put(info.appInfo.pName, group);
            }
            group.count++;
        }
        // Cleared and refilled in place, so an adapter holding this list shows the new groups
        // after it is told the data changed.
        groupedNotifications.clear();
        groupedNotifications.addAll(groups.values());
    }
}
