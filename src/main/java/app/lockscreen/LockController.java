package app.lockscreen;

/**
 * The host of the lock screen's pages (LockScreenService): it hides the lock once a page unlocks.
 */
public interface LockController {
    void goHome();
}
