// Stand-in for Google Mobile Ads' logger (not served), under the name the code uses.
package adsinternal;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
