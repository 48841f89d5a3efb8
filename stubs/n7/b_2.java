// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (not served), under the
// obfuscated name the code uses: a() is the star rating.
package n7;

public abstract class b_2 {
    public abstract Double a();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 ad);
    }
}
