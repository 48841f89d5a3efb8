// Stand-in for Google Mobile Ads' initialization callback (not served), under the name the code uses:
// registered with the ad service, which here finishes initialization without calling back.
package ads;

public final class InitCallback {
    public final AdSettingsManager manager;

    public InitCallback(AdSettingsManager manager) {
        this.manager = manager;
    }
}
