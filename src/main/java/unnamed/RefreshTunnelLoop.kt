package unnamed

import android.content.SharedPreferences
import com.quarovo.core.mobile.Mobile
import com.quarovo.vpn.vpn.WvVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Waits, then fetches the tunnel configuration again and applies it, retrying retryable
 * errors with a doubling back-off capped at one minute.
 */
class RefreshTunnelLoop(
    val delayMs: Long,
    val controller: MainViewModel,
    val generation: Long,
    val config: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits delayMs milliseconds before the first fetch; retries do not repeat this wait.
        delay(delayMs)

        // Retry waits run 15 s, 30 s, 60 s, then stay at 60 s.
        var backoffMs = 15000L
        while (true) {
            try {
                val preferences = controller.settings.preferences as SharedPreferences
                // Without a stored device id the loop ends with no retry.
                val deviceId = preferences.getString("device_id", null) ?: return
                val location = preferences.getString("location", "auto") ?: "auto"
                val response = controller.locationService.attemptConnect(deviceId, location)
                // A newer connection attempt has started in the meantime.
                if (controller.generation.get() != generation) return

                // The same tunnel is updated in place through the UPDATE action, while a different
                // one goes through the full connect path.
                if (Mobile.sameTunnel(config.toString(), response.toString())) {
                    controller.activeConfigJson = controller.buildTunnelConfig(response)
                    WvVpnService.startServiceWithAction(controller.context, "com.quarovo.vpn.UPDATE")
                    controller.scheduleTunnelRenewal(response)
                } else {
                    controller.applyRenewedTunnel(response, generation)
                }
                return
            } catch (error: ApiException) {
                // A newer generation stops retrying, even for retryable errors.
                if (controller.generation.get() != generation) return

                if (!MainViewModel.isRetryable(error)) {
                    controller.handleError(error)
                    return
                }

                delay(backoffMs)
                backoffMs *= 2L
                if (backoffMs > 60000L) {
                    backoffMs = 60000L
                }
            }
        }
    }
}
