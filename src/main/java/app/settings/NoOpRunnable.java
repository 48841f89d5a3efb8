/*
 * Runnable that does nothing when run; the SettingsFragment passed in is not kept.
 */
package app.settings;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(SettingsFragment host) {
    }

    @Override
    public final void run() {
    }
}
