package unnamed

import android.content.Context
import android.net.Network
import com.quarovo.core.mobile.Control
import com.quarovo.core.mobile.Mobile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Latency and DNS probes through the core. Control.probe answers the round trip in whole
 * milliseconds, "refused" when the target refused, and anything else when there was no answer.
 * Latency is measured only while the app is in the foreground.
 */
class ProbeRunner(
    val context: Context,
    val scope: CoroutineScope,
    val control: Lazy<Control>,
    val network: () -> Network?
) {
    @Volatile
    private var active = true

    // The Wi-Fi quality the main screen shows (SignalStrength).
    private val wifiQualityFlow = MutableStateFlow<Any?>(SignalStrength.Unknown)

    private var last = "{}"

    private val wifiMeter = lazy { Mobile.newWifiMeter() }
    private var meterJob: Job? = null

    // While the app is in the foreground the core rates the local Wi-Fi link every 10 s.
    fun setActive(active: Boolean) {
        this.active = active
        if (!active || meterJob?.isActive == true) return
        meterJob = scope.launch {
            while (this@ProbeRunner.active) {
                val quality = runCatching { network()?.let { wifiMeter.value.check(it.toString()) } }.getOrNull()
                wifiQualityFlow.value = SignalStrength.of(quality ?: Mobile.WifiUnknown)
                delay(10000L)
            }
        }
    }

    fun wifiQuality(): StateFlow<Any?> = wifiQualityFlow.asStateFlow()

    // The core's answer for "host" or "host:port" (defaultPort when none); "" when the call failed.
    fun probe(target: String, defaultPort: Long): String {
        val colon = target.lastIndexOf(':')
        val host = if (colon > 0) target.substring(0, colon) else target
        val port = if (colon > 0) target.substring(colon + 1).toLongOrNull() ?: defaultPort else defaultPort
        return runCatching { control.value.probe(host, port).trim() }.getOrDefault("")
    }

    // {"<id>": ms} for each target; while inactive the previous answer is returned.
    @Synchronized
    fun measure(targets: Map<String, String>): String {
        if (!active) return last
        val json = JSONObject()
        for ((id, target) in targets) json.put(id, probe(target, 443L).toLongOrNull() ?: -1L)
        last = json.toString()
        return last
    }

    // One answer per DNS server, probed on port 53.
    fun checkDns(network: Network, hosts: List<String>): List<ProbeResult> = hosts.map {
        val answer = probe(it, 53L)
        when {
            answer.toLongOrNull() != null -> ProbeResult.Ok
            answer == "refused" -> ProbeResult.Refused
            else -> ProbeResult.Timeout
        }
    }
}
