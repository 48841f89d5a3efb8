package listeners;

import android.content.Context;

import androidx.fragment.app.AdContentCallback;

import com.abc.launcherapp.AdsManager;

/**
 * Full-screen callback of a splash ad: once the ad is closed, or cannot be shown, the splash moves
 * on to the next screen.
 */
public final class SplashContentCallback extends AdContentCallback {
    public final Context context;

    public SplashContentCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdDismissed() {
        AdsManager.skipAppOpen = false;
        AdsManager.openNextScreen(context);
    }

    @Override
    public final void onAdFailedToShow() {
        AdsManager.skipAppOpen = false;
        AdsManager.openNextScreen(context);
    }

    /**
     * For the splash ads' load callbacks: true while the splash still waits for its ad, and then
     * the time limit is cancelled, as the load has answered.
     */
    static boolean loadAnswered() {
        if (!AdsManager.splashPending) {
            return false;
        }
        if (AdsManager.splashHandler != null) {
            AdsManager.splashHandler.removeCallbacksAndMessages(null);
        }
        return true;
    }

    @Override
    public final void onAdShowed() {
        // No app-open ad may come up over the splash ad.
        AdsManager.skipAppOpen = true;
    }
}
