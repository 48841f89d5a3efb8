package helper;

/**
 * Names of the app types stored in AppInfo.defaultAppType: 1-18 the default apps found by
 * LauncherHelper.findDefaultApp, 19 this app's settings tile, 20 a store (promoted) entry.
 */
public final class AppTypeHelper {
    private static final String[] TYPES = {"", "MESSAGES", "PHONE", "CONTACTS", "CAMERA", "CALENDAR", "GALLERY",
            "EMAIL", "BROWSER", "MUSIC", "MAPS", "STORE", "SETTINGS", "CALCULATOR", "CLOCK", "FILES", "TIMER", "OTHER",
            "RECORDER", "LAUNCHER_SETTINGS", "STORE_APP"};

    public static String getAppType(int code) {
        return code > 0 && code < TYPES.length ? TYPES[code] : "";
    }
}
