/*
 * Lets a lock screen change mode and record its unlock state.
 */
package com.abc.launcherapp.LockScreen.theme;

public interface LockCallback {
    void navigate(LockHomePage.LockMode lockMode);

    void setUnlocked(boolean unlocked);

}
