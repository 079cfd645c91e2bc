/*
 * Waits 1.5 seconds; if the view model's phase is Connected, Connecting or Failed, sends the VPN
 * service a fixed action and, with forceSync, reloads route counts on the main dispatcher.
 */
package unnamed

import com.quarovo.vpn.vpn.WvVpnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun vpnStatusCheckCoroutine(viewModel: MainViewModel, forceSync: Boolean) {
    delay(1500L)
    val state = viewModel.stateFlow.value
    if (
        state.phase == ConnectionState.Connected ||
        state.phase == ConnectionState.Connecting ||
        state.phase == ConnectionState.Failed
    ) {
        WvVpnService.startServiceWithAction(viewModel.context, "com.quarovo.vpn.APPS")
        if (forceSync) {
            withContext(Dispatchers.Main) {
                viewModel.reloadRouteCounts()
            }
        }
    }
}
