/*
 * Holds the device manufacturer, read once at class load, next to brand names it can be compared
 * against.
 */
package app.launcher.utils;

import android.os.Build;

public final class DeviceBrand {
    public static String manufacturer;
    public static String onePlus;
    public static String samsung;
    public static String xiaomi;

    static {
        String buildManufacturer = Build.MANUFACTURER;
        // Upper-casing matches the upper-case brand constants below, so callers can compare with
        // equals.
        manufacturer = (LauncherHelper.isBlank(buildManufacturer) ? "" : buildManufacturer).toUpperCase();
        onePlus = "ONEPLUS";
        samsung = "SAMSUNG";
        xiaomi = "XIAOMI";
    }
}
