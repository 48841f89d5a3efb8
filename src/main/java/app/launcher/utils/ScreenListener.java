package app.launcher.utils;

import model.NotificationInfo;

/**
 * Receives the new ScreenItem when the screen changes.
 */
public interface ScreenListener {
    void onScreenChanged(NotificationInfo item);
}
