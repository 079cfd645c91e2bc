/*
 * Combines rules parsed from the my_routes preference with a queue of local rule operations and
 * publishes the merged list through sharedState. addRule queues a rule and launches syncRoutes,
 * which, one call at a time under a mutex, fetches server routes, pushes them merged with the
 * queue under the fetched version, then trims the queue to entries added during the request. State
 * only follows storage when refreshRules runs.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection

class RouteRulesRepository(
    private val storage: PrefsStore,
    private val apiClient: ControlPlaneClient,
    @JvmField val scope: CoroutineScope,
    private val onChanged: () -> Unit
) {
    companion object {
        /**
         * Accepts 1 to 63 lowercase letters, digits, underscores or hyphens with no hyphen at
         * either end, so "a-b" matches and "-ab" does not.
         */
        val LABEL_PATTERN = Regex("^[a-z0-9_]([a-z0-9_-]{0,61}[a-z0-9_])?$")
    }

    private val mutex = Mutex()
    private val stateFlow = MutableStateFlow(RouteState(emptyList(), emptyList(), null, false, null))
    @JvmField val sharedState: StateFlow<RouteState> = stateFlow.asStateFlow()

    init {
        refreshRules()
    }

    fun addRule(rule: JSONObject) {
        // JSONArray.put appends to local and returns it, so the whole queue is written back.
        val local = JSONArray(storage.getMyRouteOps())
        storage.setMyRouteOps(local.put(rule).toString())
        refreshRules()
        onChanged()
        scope.launch { syncRoutes() }
    }

    fun loadRules(): List<RouteRule> {
        // Any exception parsing the stored JSON yields an empty base list; the queue parse below
        // sits outside runCatching.
        val baseRules = runCatching {
            JSONObject((storage.prefs as SharedPreferences).getString("my_routes", "{}") ?: "{}")
                .optJSONArray("rules")
                .unwrap()
        }.getOrElse { emptyList<RouteRule>() }
        return baseRules.merge(JSONArray(storage.getMyRouteOps()))
    }

    fun refreshRules() {
        val hasPendingChanges = JSONArray(storage.getMyRouteOps()).length() > 0
        stateFlow.update {
            it.copy(rules = loadRules(), hasPendingChanges = hasPendingChanges, error = null)
        }
    }

    // Retries while local rules remain unsent or the server reports a version conflict.
    suspend fun syncRoutes() {
        // Stops overlapping syncs from both trimming the same queue.
        mutex.withLock {
            // Up to three rounds: a 409 conflict or entries queued during a successful push start
            // another round with a fresh GET.
            repeat(3) {
                val routes = try {
                    // A failed fetch ends the sync, leaving the queue untouched.
                    ControlPlaneClient.request(apiClient, "GET", "/v1/routes", null, 12)
                } catch (e: ApiException) {
                    return
                }
                // Snapshot so onChanged fires only when the visible rules really differ.
                val previousRules = loadRules()
                val local = JSONArray(storage.getMyRouteOps())
                if (local.length() == 0) {
                    storage.setMyRoutes(routes.toString())
                    refreshRules()
                    if (loadRules() != previousRules) onChanged()
                    return
                }

                val merged = routes.optJSONArray("rules").unwrap().merge(local)
                try {
                    val remote = apiClient.updateRoutes(
                        routes.optInt("version"),
                        JSONArray(merged.map(RouteRule::toJson))
                    )
                    storage.setMyRoutes(remote.toString())

                    val remaining = JSONArray(storage.getMyRouteOps())
                    // Keeps only entries past the sent length: if 2 queued entries were sent and
                    // the queue now holds 3, the third stays queued.
                    val addedMeanwhile = JSONArray(
                        (local.length() until remaining.length()).map(remaining::get)
                    )
                    storage.setMyRouteOps(addedMeanwhile.toString())
                    refreshRules()
                    if (loadRules() != previousRules) onChanged()
                    if (JSONArray(storage.getMyRouteOps()).length() == 0) return
                } catch (error: ApiException) {
                    when (error.status) {
                        // return@repeat skips to the next round, refetching the version.
                        HttpURLConnection.HTTP_CONFLICT -> return@repeat
                        422 -> {
                            // Rejected rules are dropped and the server copy is kept; rules added
                            // while the request ran were not sent and stay queued.
                            val remaining = JSONArray(storage.getMyRouteOps())
                            storage.setMyRouteOps(JSONArray((local.length() until remaining.length()).map(remaining::get)).toString())
                            storage.setMyRoutes(routes.toString())
                            refreshRules()
                            onChanged()
                            return
                        }
                    }
                    // Any other API error ends the sync with storage unchanged.
                    return
                }
            }
        }
    }

    // The route suggestions for the country, shown on the routes screen.
    fun showSuggestions(country: String?, domains: List<String>) {
        stateFlow.update { it.copy(suggestions = domains, country = country) }
    }

    fun toJson(): JSONObject {
        val rules = loadRules()
        return JSONObject()
            .put("direct", JSONArray(rules.filter(RouteRule::isDirect).map(RouteRule::toJson)))
            .put("tunnel", JSONArray(rules.filter { !it.isDirect() }.map(RouteRule::toJson)))
    }
}
