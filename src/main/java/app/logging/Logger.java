/*
 * Keeps one shared instance that writes debug messages to Android's log under the caller's tag.
 */
package app.logging;

import android.util.Log;

/** Debug logging through android.util.Log. */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
