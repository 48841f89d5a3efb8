package app.launcher.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.abc.launcherapp.LockScreen.theme.ActiveLockService;

/**
 * Starts the lock watcher. ActiveLockService keeps the screen on/off receiver that brings up the
 * lock screen, so callers start it only while the lock is enabled in "lockscreen_setting".
 */
public final class LockScreenHelper {

    public static void startLockService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, ActiveLockService.class));
    }
}
