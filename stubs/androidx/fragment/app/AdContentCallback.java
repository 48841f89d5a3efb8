// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served), under the name and package
// the code uses. Its methods do nothing unless overridden, as in the SDK.
package androidx.fragment.app;

public abstract class AdContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShowed() {
    }
}
