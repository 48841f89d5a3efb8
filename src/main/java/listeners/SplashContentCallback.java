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

    @Override
    public final void onAdShowed() {
        // No app-open ad may come up over the splash ad.
        AdsManager.skipAppOpen = true;
    }
}
