/*
 * Takes the splash interstitial's load answer; both p and n return at once when loadAnswered
 * reports the splash no longer waiting. In p the ad gets a SplashContentCallback through b and is
 * passed the splash activity through d; n, given the load error, moves on to the next screen.
 */
package listeners;

import android.app.Activity;
import android.content.Context;

import com.abc.launcherapp.AdsManager;

/**
 * Load callback of the splash interstitial; the same steps as SplashAppOpenCallback for an
 * interstitial.
 */
public final class SplashInterstitialCallback extends j7.b_2 {
    public final Context context;

    public SplashInterstitialCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void p(Object ad) {
        if (!SplashContentCallback.loadAnswered()) {
            return;
        }
        j7.a_2 interstitialAd = (j7.a_2) ad;
        interstitialAd.b(new SplashContentCallback(context));
        // The context must be the splash Activity; the cast fails for any other Context.
        interstitialAd.d((Activity) context);
    }

    @Override
    public final void n(z6.j_2 loadAdError) {
        if (!SplashContentCallback.loadAnswered()) {
            return;
        }
        AdsManager.openNextScreen(context);
    }
}
