package com.abc.launcherapp.activity;

/**
 * Runnable posted once from onResume; running it changes nothing.
 */
public final class ResumeDelayTask implements Runnable {

    @Override
    public final void run() {
        // No delayed work is performed.
    }
}
