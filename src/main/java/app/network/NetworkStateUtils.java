/*
 * Takes a snapshot of the active network from a ConnectivityManager and stores it in an immutable
 * State of four flags. State compares and hashes by value, so two snapshots can be checked for a
 * change.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/** Reads the active network's state from the ConnectivityManager. */
public final class NetworkStateUtils {
    public static final String TAG = "NetworkStateTracker";

    private NetworkStateUtils() {
    }

    public static State getNetworkState(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null info means there is no active network, and that counts as not connected.
        boolean connected = info != null && info.isConnected();
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities count as not validated.
        boolean validated = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // With no network info, notRoaming is false, the same value a roaming network gives.
        return new State(connected, validated, manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    /** The state of the active network. */
    public static final class State {
        public final boolean connected;
        public final boolean validated;
        public final boolean metered;
        public final boolean notRoaming;

        public State(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
            this.connected = connected;
            this.validated = validated;
            this.metered = metered;
            this.notRoaming = notRoaming;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof State)) return false;
            State s = (State) o;
            return connected == s.connected && validated == s.validated && metered == s.metered && notRoaming == s.notRoaming;
        }

        @Override
        public int hashCode() {
            // Each flag has its own bit, so the sixteen states hash to distinct values from 0 to
            // 15; connected and metered alone give 8 | 2 = 10.
            return (connected ? 8 : 0) | (validated ? 4 : 0) | (metered ? 2 : 0) | (notRoaming ? 1 : 0);
        }
    }
}
