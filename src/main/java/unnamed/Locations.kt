package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// One server of the catalogue (bundled asset or bootstrap): {"id", "country", "name", "city"}.
data class LocationItem(@JvmField val id: String, @JvmField val countryCode: String, @JvmField val name: String, @JvmField val city: String)

// Country codes in catalogue order; blanks are skipped. A null array gives an empty list.
fun parseLocations(array: JSONArray?): List<String> {
    if (array == null) return emptyList()
    return (0 until array.length()).map { array.optString(it) }.filter { it.isNotBlank() }
}

// Servers with an id; the other fields default to "".
fun parseServers(array: JSONArray?): List<LocationItem> {
    if (array == null) return emptyList()
    return (0 until array.length()).mapNotNull { i ->
        val server = array.optJSONObject(i) ?: return@mapNotNull null
        val id = server.optString("id")
        if (id.isEmpty()) null else LocationItem(id, server.optString("country"), server.optString("name"), server.optString("city"))
    }
}

// The server screen's latency round (ControllerTask, started in the controller's scope each time the screen opens,
// so it must end by itself): the targets loaded when none are known, then each measured once into the state, as
// one round of watchLocationLatency; skipped while a connection is being set up.
suspend fun MainViewModel.measureLocations() {
    if (probeTargets.isEmpty()) loadProbes().join()
    val targets = probeTargets
    val phase = stateFlow.value.phase
    if (targets.isEmpty() || phase == ConnectionState.Preparing || phase == ConnectionState.Connecting) return
    val json = withContext(Dispatchers.IO) { probes.measure(targets) }
    val latencies = LinkedHashMap<String, Int>()
    runCatching { JSONObject(json).let { measured -> measured.keys().forEach { latencies[it] = measured.optInt(it, -1) } } }
    stateFlow.update { it.copy(probes = latencies) }
}
