package unnamed

import android.content.Context
import android.net.Network
import com.quarovo.core.mobile.Control
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Latency and DNS probes through the core (Control.probe answers the round trip in ms, or
 * something else when the target did not answer). Latency is measured only while the app is in
 * the foreground.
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
    private val resultsFlow = MutableStateFlow<Any?>(SignalStrength.Unknown)

    private var last = "{}"

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun results(): StateFlow<Any?> = resultsFlow.asStateFlow()

    // Milliseconds to "host" or "host:port" (port 443 when none), -1 when it did not answer.
    fun probe(target: String, defaultPort: Long): Long {
        val colon = target.lastIndexOf(':')
        val host = if (colon > 0) target.substring(0, colon) else target
        val port = if (colon > 0) target.substring(colon + 1).toLongOrNull() ?: defaultPort else defaultPort
        return runCatching { control.value.probe(host, port).trim().toLong() }.getOrDefault(-1L)
    }

    // {"<id>": ms} for each target; while inactive the previous answer is returned.
    @Synchronized
    fun measure(targets: Map<String, String>): String {
        if (!active) return last
        val json = JSONObject()
        for ((id, target) in targets) json.put(id, probe(target, 443L))
        last = json.toString()
        return last
    }

    // One answer per DNS server: Ok when it answered on port 53, Refused when not.
    fun checkDns(network: Network, hosts: List<String>): List<ProbeResult> =
        hosts.map { if (probe(it, 53L) >= 0L) ProbeResult.Ok else ProbeResult.Refused }
}
