/*
 * Turns connectivity-change broadcasts into network-state notifications for the supplied callback.
 * One ConnectivityManager, fetched from appContext at construction, serves both the broadcast path
 * and on-demand getNetworkState queries, and getIntentFilter matches the single action that
 * onReceive handles.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.callback.NetworkCallback
import app.logging.Logger

class ConnectivityReceiver(context: Context, callback: NetworkCallback) :
        BaseNetworkReceiver(context, callback) {
    val connectivityManager: ConnectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onReceive(intent: Intent) {
        // Any other intent action is ignored, so the callback is notified only for connectivity
        // changes.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            Logger.get().debug(NetworkStateUtils.TAG, "Network broadcast received")
            notifyCallback(NetworkStateUtils.getNetworkState(connectivityManager))
        }
    }

    override fun getNetworkState(): Any {
        return NetworkStateUtils.getNetworkState(connectivityManager)
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
