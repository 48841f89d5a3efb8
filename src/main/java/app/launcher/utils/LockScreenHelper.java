package app.launcher.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.abc.launcherapp.LockScreen.theme.ActiveLockService;

/**
 * Starts the lock watcher. ActiveLockService keeps the screen on/off receiver that brings up the
 * lock screen, so it runs only while the lock is enabled in "lockscreen_setting".
 */
public final class LockScreenHelper {

    public static void startLockService(Context context) {
        // "sb_enable_screen_lock" defaults to true, as everywhere else it is read.
        boolean enabled = context.getSharedPreferences("lockscreen_setting", Context.MODE_PRIVATE)
                .getBoolean("sb_enable_screen_lock", true);
        if (enabled) {
            ContextCompat.startForegroundService(context, new Intent(context, ActiveLockService.class));
        }
    }
}
