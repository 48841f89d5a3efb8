package listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded native ad into its container: the ad view is inflated, bound to the ad and made
 * the container's only child. An ad that arrives after its screen is gone is dropped.
 */
public final class NativeAdCallback implements n7.b_2.OnNativeAdLoadedListener {
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdCallback(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(n7.b_2 nativeAd) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.layout_native_ad, container, false);
        AdsManager.InterstitialLoader.populateNativeAdView(nativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
