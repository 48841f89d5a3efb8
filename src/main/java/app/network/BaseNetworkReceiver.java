package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.callback.NetworkCallback;

/** A receiver of network broadcasts that hands the network state it reads to its callback. */
public abstract class BaseNetworkReceiver {
    protected final Context appContext;
    private final NetworkCallback callback;

    public BaseNetworkReceiver(Context context, NetworkCallback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    public abstract void onReceive(Intent intent);

    public abstract Object getNetworkState();

    public abstract IntentFilter getIntentFilter();

    protected void notifyCallback(Object state) {
        callback.onNetworkStateChanged(state);
    }
}
