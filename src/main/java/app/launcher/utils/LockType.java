/*
 * Lists three ways to lock: lock screen, left swipe, or status-bar swipe.
 */
package app.launcher.utils;

public enum LockType {
    LOCK_SCREEN,
    SWIPE_LEFT,
    SWIPE_STATUS_BAR
}
