package app.launcher.utils;

import models.ScreenItem;

/**
 * Receives the new ScreenItem when the screen changes.
 */
public interface ScreenListener {
    void onScreenChanged(ScreenItem item);
}
