/*
 * Calls ConnectivityReceiver.onReceive directly under Robolectric and collects each reported state
 * through the listener passed to its constructor. Between broadcasts, the active network of the
 * shadow ConnectivityManager is replaced with a disconnected one. That state must then be reported
 * and also kept as the receiver's current state.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** ConnectivityReceiver reports the network state when a connectivity broadcast arrives. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void reportsTheStateOnConnectivityBroadcastsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> states = new ArrayList<>();
        // states::add is the listener, so each report is appended to the list in the order it
        // arrives.
        ConnectivityReceiver receiver = new ConnectivityReceiver(context, states::add);
        assertTrue(receiver.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION));

        // The screen-on intent carries a different action, so the receiver must report nothing for
        // it.
        receiver.onReceive(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(states.isEmpty());

        receiver.onReceive(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // No network has been set up yet, and the shadow's default active network is reported as
        // connected.
        assertTrue(((NetworkStateUtils.State) states.get(0)).connected);

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a disconnected Wi-Fi one, so the next connectivity
        // broadcast must report connected as false.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        receiver.onReceive(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(2, states.size());
        assertFalse(((NetworkStateUtils.State) states.get(1)).connected);
        // getNetworkState must return the state that was reported last.
        assertEquals(states.get(1), receiver.getNetworkState());
    }
}
