package listeners;

import android.content.Context;

import com.abc.launcherapp.AdsManager;

/**
 * The splash ad's time limit (key_splash_loading_delay): if no splash ad has taken over by then,
 * the splash moves on to the next screen.
 */
public final class SplashDelayTask implements Runnable {
    public final Context context;

    public SplashDelayTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (AdsManager.splashPending) {
            AdsManager.openNextScreen(context);
        }
    }
}
