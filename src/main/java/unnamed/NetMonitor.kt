/*
 * Holds the result of usable() in a StateFlow: start registers one default-network callback, and
 * each availability, loss or capability change re-runs usable(). Before start the flow reads true.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Whether the device has a network with internet outside the tunnel, kept current once started.
class NetMonitor(val context: Context, val usable: () -> Boolean) {
    private val flow = MutableStateFlow(true)
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun stateFlow(): StateFlow<Boolean> = flow.asStateFlow()

    /**
     * from is ignored; the value always comes from usable().
     */
    fun refresh(from: Context) {
        flow.value = usable()
    }

    @Synchronized
    fun start() {
        // With @Synchronized, repeated or concurrent calls register only one callback.
        if (callback != null) return
        val watcher = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = refresh(context)
            override fun onLost(network: Network) = refresh(context)
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = refresh(context)
        }
        // If the service is missing, nothing is registered, yet callback is still set, so later
        // starts stay no-ops.
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(watcher)
        callback = watcher
        refresh(context)
    }
}
