package listeners;

import android.app.Activity;
import android.content.Context;

import com.abc.launcherapp.AdsManager;

/**
 * Load callback of the splash app-open ad. A loaded ad is shown over the splash, which moves on when
 * it closes; a failed load moves on at once. Either way the time limit is cancelled. An ad that
 * arrives after the splash has moved on is not shown.
 */
public final class SplashAppOpenCallback extends b7.a_2.a_3 {
    public final Context context;

    public SplashAppOpenCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void p(Object ad) {
        if (!SplashContentCallback.loadAnswered()) {
            return;
        }
        b7.a_2 appOpenAd = (b7.a_2) ad;
        appOpenAd.b(new SplashContentCallback(context));
        appOpenAd.c((Activity) context);
    }

    @Override
    public final void n(z6.j_2 loadAdError) {
        if (!SplashContentCallback.loadAnswered()) {
            return;
        }
        AdsManager.openNextScreen(context);
    }
}
