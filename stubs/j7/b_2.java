// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served), under the obfuscated name the
// code uses: n is onAdFailedToLoad, p is onAdLoaded.
package j7;

public abstract class b_2 {
    public abstract void n(z6.j_2 error);

    public abstract void p(Object ad);
}
