/*
 * Holds preference keys, the settings screen's title and its activity class name as static
 * strings.
 */
package app.launcher.utils;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.MyApplication;

public final class SettingsKeys {
    /**
     * Built at class load from the app name, so MyApplication.instance must already be set when
     * this class is first touched.
     */
    public static String settingsTitle = MyApplication.instance.getApplicationContext().getResources().getString(R.string.app_name) + " Settings";
    public static String settingsActivityName = "com.abc.launcherapp.Settings";
    public static String showSwipeInfoKey = "IS_SHOW_SWIPE_INFO";
    public static String customAdsCategoryKey = "CUSTOM_ADS_CATEGORY";
    public static String controlCenterTypeKey = "CONTROL_CENTER_TYPE";
    public static String appListFragKey = "APP_LIST_FRAG";
}
