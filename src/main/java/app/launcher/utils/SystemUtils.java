/*
 * Reads two launcher preferences from the default shared preferences, checks whether this app's
 * accessibility service is switched on, and converts dp to pixels.
 */
package app.launcher.utils;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.abc.launcherapp.service.AccessibilityServiceExt;

public final class SystemUtils {

    public static boolean isShowInFullScreen(Context context) {
        // Full screen is off unless the preference was saved as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_FULL_SCREEN", false);
    }
    public static boolean isShowInLock(Context context) {
        // Showing on the lock screen defaults to on.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_LOCK", true);
    }


    public static boolean isAccessibilityServiceEnabled(Context context) {
        // The secure setting lists enabled services as colon-separated package/class entries, and
        // null means none are enabled.
        String string = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (string == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        simpleStringSplitter.setString(string);
        while (simpleStringSplitter.hasNext()) {
            // Matches this package plus the full class name of AccessibilityServiceExt, ignoring
            // case.
            if (simpleStringSplitter.next().equalsIgnoreCase(context.getPackageName() + "/" + AccessibilityServiceExt.class.getName())) {
                return true;
            }
        }
        return false;
    }

    public static float dpToPx(float dp, Context context) {
        // A null context uses the system display metrics. For example, at 480 dpi, 10 dp is 480 /
        // 160 * 10 = 30 px.
        return ((context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics()).densityDpi / 160.0f) * dp;
    }
}
