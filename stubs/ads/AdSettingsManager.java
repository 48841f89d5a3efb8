// Stand-in for Google Mobile Ads' settings manager (not served), under the name the code uses. There is
// no ad service to connect to: initialization completes at once, with no ad networks, and tells the
// queued listeners.
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adinit.InitListener;

public final class AdSettingsManager {
    private static AdSettingsManager instance;
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public Service service;
    public Config config;

    public static synchronized AdSettingsManager getInstance() {
        if (instance == null) instance = new AdSettingsManager();
        return instance;
    }

    public void connect(Context context) throws RemoteException {
        if (service == null) service = new Service();
        if (config == null) config = new Config();
    }

    public void initializeNow(Context context, InitListener listener) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            if (!listeners.contains(listener)) listeners.add(listener);
        }
        notifyInitialized();
    }

    public void notifyInitialized() {
        List<InitListener> pending;
        synchronized (lock) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener l : pending) l.onInitializationComplete();
    }

    /** The ad service's side: keeps what is registered with it. */
    public static final class Service {
        public final List<InitCallback> callbacks = new ArrayList<>();
        public adsinternal.AdapterFactory adapterFactory;

        public void registerCallback(InitCallback callback) throws RemoteException {
            callbacks.add(callback);
        }

        public void registerAdapterFactory(adsinternal.AdapterFactory factory) throws RemoteException {
            adapterFactory = factory;
        }
    }

    /** Request settings, such as the test device ids. */
    public static final class Config {
        public final List<String> testDeviceIds = new ArrayList<>();
    }
}
