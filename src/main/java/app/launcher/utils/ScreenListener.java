package app.launcher.utils;

import model.NotificationInfo;

/**
 * Receives the notification the user tapped.
 */
public interface ScreenListener {
    void onScreenChanged(NotificationInfo item);
}
