// Stand-in for Google Mobile Ads' wrapper around an OnNativeAdLoadedListener (not served), under the
// obfuscated name the code uses.
package m8;

public class q10 {
    public final n7.b_2.OnNativeAdLoadedListener listener;

    public q10(n7.b_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
