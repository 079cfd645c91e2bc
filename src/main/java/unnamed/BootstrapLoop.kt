/*
 * Pulls bootstrap data from the control plane and pushes it into the view model's state flow and
 * shared preferences: country, locations, servers and probe targets, followed by a fetch
 * timestamp. Each successful response is applied once and ends the loop.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// Fetches bootstrap data in up to six attempts, waiting between them with a
// doubling delay capped at 30 seconds. Cancellation is rethrown; HTTP 451 is
// reported and ends the loop, as do other 4xx errors except 429.
internal class BootstrapLoop(
    private val controller: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var wait = 2_000L
        repeat(6) {
            // runCatching also captures cancellation, which is why the error branch below rethrows
            // CancellationException.
            val response = runCatching { ControlPlaneClient.request(controller.api, "GET", "/v1/bootstrap", null, 4) }
            val json = response.getOrNull()
            if (json != null) {
                // The country is saved only while the connection phase is Idle.
                if (controller.stateFlow.value.phase == ConnectionState.Idle) {
                    controller.saveCountry(json.optString("country"))
                }

                val locations = json.optJSONArray("locations")
                // A missing or empty locations array leaves both the stored preference and the
                // state unchanged.
                if (locations != null && locations.length() > 0) {
                    controller.settings.prefs.edit()
                        .putString("locations", locations.toString())
                        .apply()
                    controller.stateFlow.update { s -> s.copy(locations = parseLocations(locations)) }
                }

                val serversArray = json.optJSONArray("servers")
                val servers = parseServers(serversArray)
                // Servers are persisted and published only when parsing yields at least one entry.
                if (servers.isNotEmpty()) {
                    controller.settings.prefs.edit()
                        .putString("servers", serversArray.toString())
                        .apply()
                    controller.stateFlow.update { s -> s.copy(servers = servers) }
                }

                val fromServers = servers.filter { it.name.isNotEmpty() }
                    .associate { it.id to it.name }
                // Probe targets map server id to name; the separate "probes" object is read only
                // when no server has a non-empty name.
                val probeMap = fromServers.ifEmpty {
                    json.optJSONObject("probes")?.let { probes ->
                        probes.keys().asSequence().associateWith { probes.optString(it) }
                    }
                }
                if (!probeMap.isNullOrEmpty()) {
                    controller.probeTargets = probeMap
                    controller.settings.prefs.edit()
                        .putString("probes", JSONObject(probeMap as Map<*, Any>).toString())
                        .apply()
                }

                // The timestamp is written only after a successful fetch, just before returning.
                controller.settings.prefs.edit().putLong("bootstrap_at", System.currentTimeMillis()).apply()
                return
            }
            val error = response.exceptionOrNull()
            if (error is CancellationException) {
                throw error
            }
            if (error is ApiException && error.status == 451) {
                controller.setErrorState(RegionUnavailable)
                return
            }
            if (error is ApiException) {
                val code = error.status
                if (code in 400..499 && code != 429) {
                    return
                }
            }
            // Delays run 2, 4, 8, 16, 30 and 30 seconds, because 32 s is capped to 30 s; a sixth
            // failure still waits before the loop ends.
            kotlinx.coroutines.delay(wait)
            wait = (wait * 2).coerceAtMost(30_000L)
        }
    }
}
