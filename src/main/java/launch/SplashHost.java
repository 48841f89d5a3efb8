package launch;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.SplashActivity;

/**
 * The ad layer's handle on the running splash screen, which openNextScreen leaves from.
 */
public final class SplashHost implements AdsManager.AdHost {
    public final SplashActivity activity;

    public SplashHost(SplashActivity activity) {
        this.activity = activity;
    }
}
