package app.callback;

/** Receives the network state each time a network receiver reads it. */
public interface NetworkCallback {
    void onNetworkStateChanged(Object state);
}
