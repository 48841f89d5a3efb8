// Stand-in for Google Mobile Ads' initialization callback (not served), under the name the code uses:
// the service reports the end of initialization through it.
package ads;

public final class InitCallback {
    public final AdSettingsManager manager;

    public InitCallback(AdSettingsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
        }
        manager.notifyInitialized();
    }
}
