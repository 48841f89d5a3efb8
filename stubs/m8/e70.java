// Stand-in for Google Mobile Ads' internal logger (not served), under the obfuscated name the code uses:
// h warns, e logs an error.
package m8;

import android.util.Log;

public final class e70 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
