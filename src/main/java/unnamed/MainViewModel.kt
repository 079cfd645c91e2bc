/*
 * Holds the app's single UI state and drives the VPN connection through its whole lifecycle. The
 * state is seeded in init from stored preferences, or from a bundled asset, and is then updated by
 * connect and disconnect requests, tunnel status events, entitlement refreshes and purchase
 * results. A connect runs startConnect → prepareConnect → autoConnect → connectAttempt: that path
 * fetches a server config, builds the tunnel JSON, starts WvVpnService and schedules renewals,
 * while onConnectionEvent maps the service's status reports back onto the phase and may retry
 * through connectWithBackoff. The generation counter is shared by all these coroutines, so delayed
 * work such as renewals and renewed configs drops out once a newer connect or disconnect has
 * bumped it. All background work runs in one IO scope under a SupervisorJob, so the many @Volatile
 * flags are read and written from different threads.
 */
package unnamed

import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.VpnService
import android.os.SystemClock
import com.quarovo.core.mobile.Control
import com.quarovo.core.mobile.Mobile
import com.quarovo.core.mobile.Protector
import com.quarovo.core.mobile.TransportMemory
import com.quarovo.vpn.vpn.WvVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.Pair
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Property initialisers and init blocks run in declaration order, so stateFlow is assigned in the
 * first init block before the collectors further down read it. The ready flag, declared at the
 * end, is still false (the JVM default) while construction is under way.
 */
class MainViewModel(
    @JvmField val context: Context,
    @JvmField val settings: PrefsStore
) {
    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings, and Dispatchers.IO
     * means every launched block runs off the main thread.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built on the first access to value (control(), setProtector, probes, updateManager);
     * setProtector checks isInitialized so that a clear does not build it.
     */
    @JvmField val controlLazy = lazy { VpnSetupProvider(this, 0).invoke() as Control }

    /**
     * The client receives the Lazy itself rather than its value, plus a lambda that calls
     * VpnSetupProvider kind 1 each time it is invoked.
     */
    @JvmField val api = ControlPlaneClient(controlLazy) { VpnSetupProvider(this, 1).invoke() }

    /**
     * connectAttempt uses its connect call and renewTunnel uses attemptConnect.
     */
    @JvmField val locationService = ApiClient(api, settings, AndroidIdProvider(context))

    val connectivity = lazy { context.getSystemService(ConnectivityManager::class.java) }

    /**
     * Has no initialiser here; the init block below assigns it exactly once.
     */
    @JvmField val stateFlow: MutableStateFlow<UiState>

    init {
        // Any parse failure of the stored array yields an empty list, which sends the code to the
        // bundled catalogue below.
        val storedLocations = runCatching {
            parseLocations(JSONArray(settings.prefs.getString("locations", "[]") ?: "[]"))
        }.getOrDefault(emptyList())
        // Stored servers are used only when stored locations exist, so both lists always come from
        // the same source.
        val (locations, servers) = if (storedLocations.isNotEmpty()) {
            val storedServers = runCatching {
                parseServers(JSONArray(settings.prefs.getString("servers", "[]") ?: "[]"))
            }.getOrDefault(emptyList())
            Pair(storedLocations, storedServers)
        } else {
            // Fall back to the catalog bundled with the app
            val defaults = runCatching {
                // A missing or malformed asset leaves defaults null, and the parsers then receive
                // null arrays.
                JSONObject(
                    context.assets.open("locations_default.json")
                        .bufferedReader(Charsets.UTF_8)
                        .use { it.readText() }
                )
            }.getOrNull()
            Pair(
                parseLocations(defaults?.optJSONArray("locations")),
                parseServers(defaults?.optJSONArray("servers"))
            )
        }
        // With no stored entitlement, let is skipped and parsePlanInfo gets null; malformed JSON
        // falls back to a default PlanInfo().
        val entitlement = runCatching {
            parsePlanInfo(settings.prefs.getString("entitlement", null)?.let { JSONObject(it) })
        }.getOrDefault(PlanInfo())
        val renewalDismissed = settings.prefs.getLong("renewal_dismissed", 0L)
        val location = settings.prefs.getString("location", "auto") ?: "auto"
        val smartRoute = settings.prefs.getBoolean("smart_route", true)
        // The last node actually used wins; the auto-picked node is only the fallback.
        val lastNode = settings.prefs.getString("last_node", null)
            ?: settings.prefs.getString("auto_node", null)
        // Starts Idle with zero traffic counters and no error, paywall or endpoint; only the
        // persisted plan, location, catalogue and smart-route flag carry over.
        stateFlow = MutableStateFlow(
            UiState(
                payment = PaymentState(false, false, emptyList(), null, null),
                entitlement = entitlement,
                renewalDismissedAt = renewalDismissed,
                paywall = null,
                routeInfo = null,
                phase = ConnectionState.Idle,
                endpoint = null,
                nodeCountry = null,
                nodeCity = null,
                nodeId = null,
                lastNode = lastNode,
                rxBytes = 0L,
                txBytes = 0L,
                usedBytes = 0L,
                quotaBaseline = 0L,
                location = location,
                locations = locations,
                servers = servers,
                probes = emptyMap(),
                smartRoute = smartRoute,
                error = null
            )
        )
    }

    /**
     * Kept in step with stateFlow by the collector in the second init block below.
     */
    val serversFlow = MutableStateFlow(ServersState(0, 0, emptyList()))

    // Non-zero while a check for a network that blocks the tunnel is pending
    @JvmField val pendingBlockCheck = AtomicLong()

    /**
     * True as soon as any entitlement string is stored; saveEntitlement sets it again once a
     * non-null entitlement arrives.
     */
    @Volatile
    var hasEntitlement = settings.prefs.getString("entitlement", null) != null

    @JvmField val pendingKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    // Bumped on every connect/disconnect so stale async work can detect it was superseded
    val generation = AtomicLong()

    @Volatile
    @JvmField var lastCountry: String? = settings.prefs.getString("last_country", null)

    /**
     * The repository is given pushRoutes as its change callback, so edited rules reach a connected
     * tunnel.
     */
    @JvmField val routes = RouteRulesRepository(settings, api, scope) { pushRoutes() }
    @JvmField val ruleStore = RouteSuggestCache(context.filesDir, api, scope)
    val siteIcons = SiteIconCache(File(context.filesDir, "site_icons"), api, scope)
    @JvmField val appRouter = AppStoreRepository(context, settings, api, scope) { pushApps(it) }
    @JvmField val traffic = TrafficTracker(context)
    /**
     * The callback writes each update state into updateFlow.
     */
    @JvmField val updateManager = createUpdateManager(context, controlLazy, scope) { updateFlow.value = it }
    /**
     * Probes run against whichever network findBestNetworkForVpn picks when they ask.
     */
    @JvmField val probes = ProbeRunner(context, scope, controlLazy) { findBestNetworkForVpn() }
    @JvmField val state: StateFlow<UiState> = stateFlow.asStateFlow()
    @JvmField val servers: StateFlow<ServersState> = serversFlow.asStateFlow()
    val analyticsQueue = KeyStore2(context)
    /**
     * FlagSource reads ready, which stays false until construction is done.
     */
    @JvmField val analytics = AnalyticsTracker(analyticsQueue, scope, FlagSource { ready }, ActionAdapter(this, 1), VpnSetupProvider(this, 4))

    init {
        // Loads the probe targets once at startup; join only waits inside this child coroutine.
        scope.launch { loadProbes().join() }
    }

    // The server screen lists the catalogue (bundled, stored or from the bootstrap) with the measured latencies.
    init {
        // This collector lives as long as the scope and copies the catalogue on every state
        // change, not only when the servers change.
        scope.launch { stateFlow.collect { uiState -> serversFlow.update { it.copy(items = uiState.servers, latency = uiState.latency) } } }
    }

    /**
     * Starts at UpdateIdle; the update manager's callback replaces it.
     */
    val updateFlow = MutableStateFlow<UpdateState>(UpdateIdle)
    val update: StateFlow<UpdateState> = updateFlow.asStateFlow()

    @JvmField val alarmLazy = lazy { context.getSystemService(AlarmManager::class.java) }

    /**
     * Parsed from the stored "probes" object into an insertion-ordered map; a missing key value
     * becomes "" through optString, and a parse failure yields an empty map. loadProbes replaces
     * it whenever a fetch succeeds.
     */
    @Volatile
    var probeTargets: Map<String, String> = runCatching {
        val json = JSONObject(settings.prefs.getString("probes", "{}") ?: "{}")
        val map = LinkedHashMap<String, String>()
        for (key in json.keys().asSequence()) {
            map[key] = json.optString(key)
        }
        map
    }.getOrDefault(emptyMap())

    @Volatile
    var lastProbeAt: Long = 0L

    /**
     * Set by applyRulepack and read by buildTunnelConfig; null means the tunnel JSON carries no
     * rulepack_path.
     */
    @Volatile
    var rulepackPath: String? = null

    /**
     * The last server config received; scheduleTunnelRenewal and applyRenewedTunnel set it, and
     * pushRoutes does nothing while it is null.
     */
    @Volatile
    var tunnelConfig: JSONObject? = null

    /**
     * The built tunnel JSON the service reads; finishWithError and disconnect clear it.
     */
    @Volatile
    @JvmField var activeConfigJson: String? = null

    var updateJob: Job? = null
    var renewJob: Job? = null
    @JvmField var connectJob: Job? = null

    @Volatile
    var probing = false

    var probeJob: Job? = null
    /**
     * Reset by prepareConnect, so onConnectionEvent starts its backoff retry at most once per
     * connect.
     */
    var retriedFailure = false

    @Volatile
    @JvmField var pendingConnect = false

    @Volatile
    @JvmField var restarting = false

    @Volatile
    var waitingForNetwork = false

    // Network on which the tunnel was found to be blocked
    @Volatile
    @JvmField var blockedNetwork: Network? = null

    @Volatile
    var startedUnvalidated = false

    @Volatile
    @JvmField var serviceStartFailed = false

    var probeLoadJob: Job? = null
    var entitlementJob: Job? = null

    /**
     * The refreshAt value of the last refresh that fired; scheduleRenewal uses it to spot a server
     * that repeats the same time.
     */
    @Volatile
    var lastRenewalAt: Long? = null

    @Volatile
    var appVisible = false

    /**
     * Acts only while Connected and a config exists; otherwise the routes are picked up the next
     * time buildTunnelConfig runs.
     */
    fun pushRoutes() {
        val config = tunnelConfig ?: return
        if (stateFlow.value.phase == ConnectionState.Connected) {
            activeConfigJson = buildTunnelConfig(config)
            // The running tunnel takes them in place (the service's ROUTES action).
            VpnServiceController.requestRouteUpdate(context)
        }
    }

    // The service reloads the tunnel with the new bypass list (its APPS action).
    fun pushApps(restart: Boolean) {
        // The restart flag is passed on unchanged to the status-check coroutine.
        scope.launch { vpnStatusCheckCoroutine(this@MainViewModel, restart) }
    }

    /**
     * allNetworks includes the tunnel itself while it is up, so VPN transports are filtered out,
     * and networks whose capabilities are already gone (null) are dropped. hasUsableNetwork,
     * hasInternetAccess and hasCaptivePortal all build on this list.
     */
    fun getNonVpnCapabilities(): List<NetworkCapabilities> {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) ?: return emptyList()
        return connectivityManager.allNetworks.mapNotNull { net ->
            connectivityManager.getNetworkCapabilities(net)
        }.filter { caps -> !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
    }

    /**
     * The path is cleared first so that a skipped or failed load cannot leave the previous
     * country's rulepack in place.
     */
    fun applyRulepack(config: JSONObject) {
        rulepackPath = null
        // The country is saved even with smart routing off; a missing country is "" from
        // optString, which saveCountry rejects.
        saveCountry(config.optString("country"))
        if (settings.prefs.getBoolean("smart_route", true)) {
            val country = config.optString("country")
            val version = config.optLong("rulepack_version", 0L)
            if (country.isNotEmpty() && version > 0L) {
                // The rulepack is fetched only with smart routing on, a non-empty country and a
                // version above 0; an empty path from the core is stored as null.
                val path = control().rulepack(
                    country,
                    version,
                    File(context.noBackupFilesDir, "rulepacks").path
                )
                rulepackPath = path.ifEmpty { null }
            }
        }
    }

    /**
     * Loops while the coroutine is active, remeasuring every 5 s. If no targets exist even after a
     * load it returns, and it skips measuring while a connect is being prepared or made.
     */
    suspend fun watchLocationLatency() {
        analytics.track("location_open")
        if (probeTargets.isEmpty()) {
            loadProbes().join()
        }
        while (currentCoroutineContext().isActive) {
            val targets = probeTargets
            if (targets.isEmpty()) return
            val phase = stateFlow.value.phase
            if (phase == ConnectionState.Preparing || phase == ConnectionState.Connecting) {
                delay(5000L)
                continue
            }
            val json = withContext(Dispatchers.IO) { probes.measure(targets) }
            stateFlow.update { current ->
                val latencies = runCatching {
                    // Each key maps to its integer latency, or to -1 when the value is not a
                    // number; for example {"de":42,"us":"x"} gives de=42 and us=-1. Malformed JSON
                    // clears all latencies to an empty map.
                    val measured = JSONObject(json)
                    val map = LinkedHashMap<String, Int>()
                    for (key in measured.keys().asSequence()) {
                        map[key] = measured.optInt(key, -1)
                    }
                    map
                }.getOrDefault(emptyMap())
                current.copy(probes = latencies)
            }
            delay(5000L)
        }
    }

    /**
     * Checks only when a network exists and the OS either reports it blocked or has validated it,
     * then probes DNS on that network.
     */
    suspend fun verifyBlockedNetwork() {
        val network = findBestNetworkForVpn() ?: return
        if (!isNetworkBlocked() && !isNetworkValidated()) return
        val results = coroutineScope { probes.checkDns(network, DNS_PROBE_HOSTS) }
        // The result counts only if a check is still pending and the best network did not change
        // during the probes.
        if (pendingBlockCheck.get() != 0L && network == findBestNetworkForVpn()) {
            // Any Ok answer clears the pending check and the VpnBlocked error; a mix without Ok
            // leaves the check pending. An empty result list also satisfies all().
            if (!results.all { it == ProbeResult.Refused }) {
                if (results.any { it == ProbeResult.Ok }) {
                    pendingBlockCheck.set(0L)
                    clearVpnBlocked()
                }
                return
            }
            // Every probe was refused: the network blocks the tunnel
            if (pendingBlockCheck.getAndSet(0L) != 0L) {
                markNetworkBlocked(network)
            }
        }
    }

    fun setErrorState(state: ErrorState) {
        stateFlow.update { it.copy(error = state) }
    }

    /**
     * Limit errors carry the limit and the device list taken from details. For "network",
     * networkFallback (set by handleFailure when not connected) asks currentNetworkState, trusting
     * validation only when the error may mean blocking; otherwise any internet gives
     * NetworkBlocked. Unknown codes become LegalBlock on HTTP 451, else Unknown(code).
     */
    fun errorToState(error: ApiException, networkFallback: Boolean): ErrorState {
        val details = error.details
        return when (error.code) {
            "concurrent_limit" -> ConcurrentLimit(
                details.optInt("limit"),
                parseDevices(details.optJSONArray("devices"))
            )
            "device_limit" -> DeviceLimit(
                details.optInt("limit"),
                parseDevices(details.optJSONArray("devices"))
            )
            "no_capacity" -> NoCapacity
            "free_quota_exhausted" -> FreeQuotaExhausted
            "entitlement_expired" -> EntitlementExpired
            "network" -> when {
                networkFallback -> currentNetworkState(error.maybeBlocked)
                hasInternetAccess() -> NetworkBlocked
                else -> NetworkOffline
            }
            "location_requires_paid" -> LocationRequiresPaid
            else -> if (error.status == 451) LegalBlock else Unknown(error.code)
        }
    }

    /**
     * A network needs INTERNET plus either VALIDATED or CAPTIVE_PORTAL; for example, Wi-Fi with
     * INTERNET alone fails, so autoConnect waits for it.
     */
    fun hasUsableNetwork(): Boolean {
        return getNonVpnCapabilities().any { caps ->
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ||
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL))
        }
    }

    /**
     * The token is checked again after applyRulepack, because that call goes into the core and a
     * disconnect in the meantime bumps generation or sets the phase to Idle.
     */
    fun applyRenewedTunnel(config: JSONObject, token: Long) {
        if (generation.get() == token && stateFlow.value.phase != ConnectionState.Idle) {
            tunnelConfig = config
            applyRulepack(config)
            if (generation.get() == token && stateFlow.value.phase != ConnectionState.Idle) {
                activeConfigJson = buildTunnelConfig(config)
                saveNodeInfo(config)
                // The service is restarted with the new config, and the next renewal is then
                // scheduled from it.
                if (!WvVpnService.startService(context)) {
                    serviceStartFailed = true
                }
                scheduleTunnelRenewal(config)
            }
        }
    }

    /**
     * Returns the rebuilt JSON only when the server kept the same tunnel; the renewal job then
     * sends UPDATE. A missing device id becomes a 404 device_not_found, which is not retryable, so
     * handleSessionError clears the device. Only ApiException is caught here.
     */
    fun renewTunnel(): String? {
        val token = generation.get()
        val error: ApiException = try {
            val deviceId = settings.prefs.getString("device_id", null)
                ?: throw ApiException(404, "device_not_found")
            val config = locationService.attemptConnect(
                deviceId,
                settings.prefs.getString("location", "auto") ?: "auto"
            )
            // A connect or disconnect during the request makes the result stale, so it is dropped.
            if (generation.get() != token) return null
            val current = tunnelConfig?.toString()
            // With no current config, "" is compared, so any config counts as a new tunnel.
            if (!Mobile.sameTunnel(current ?: "", config.toString())) {
                // Endpoint changed: the tunnel has to be rebuilt
                scope.launch { applyRenewedTunnel(config, token) }
                return null
            }
            saveNodeInfo(config)
            val built = buildTunnelConfig(config)
            activeConfigJson = built
            scheduleTunnelRenewal(config)
            return built
        } catch (e: ApiException) {
            e
        }
        // Retryable errors (0, 429, 5xx) return null without further action; others end or fail
        // the session, but only while the generation is unchanged.
        if (!isRetryable(error) && generation.get() == token) {
            scope.launch { handleSessionError(error) }
        }
        return null
    }

    fun refreshEntitlement() {
        // Without an account (no access token) there is no entitlement to ask for, as in EntitlementRefresh.
        if (settings.prefs.getString("access_token", null) == null) return
        scope.launch {
            try {
                saveEntitlement(api.fetchEntitlement())
            } catch (e: ApiException) {
                handleError(e)
            }
        }
    }

    /**
     * The service is stopped, the config dropped and the phase set to Idle with the error, then a
     * failed connect is reported with that reason.
     */
    fun finishWithError(state: ErrorState) {
        if (WvVpnService.isStarted()) {
            WvVpnService.stop(context)
        }
        activeConfigJson = null
        stateFlow.update {
            it.copy(phase = ConnectionState.Idle, endpoint = null, error = state)
        }
        analytics.trackConnectResult(errorReason(state), false)
    }

    fun selectLocation(location: String, reconnect: Boolean) {
        // Both steps run in order in one coroutine, so the new location is stored before the
        // connect reads it.
        scope.launch {
            saveLocation(location)
            if (reconnect) startConnect(null)
        }
    }

    /**
     * Listed statuses (0 included) end the session: the reason is reported and the tunnel
     * disconnected. The entitlement is refreshed unless the quota ran out, a case the state
     * handles locally below.
     */
    fun handleSessionError(error: ApiException) {
        val code = error.code
        val quotaExhausted = code == "free_quota_exhausted"
        if (listOf(0, 401, 402, 403, 404, 409, 451).contains(error.status)) {
            // For quota exhaustion the paywall is suppressed, so the reason comes from
            // errorToState instead; entitlement_expired, for instance, gives "paywall:expired".
            val paywall = mapReasonToPaywall(error)?.takeUnless { quotaExhausted }
            val reason = when {
                paywall != null -> "paywall:" + paywall.name.lowercase(Locale.ROOT)
                code == "device_not_found" -> "device_removed"
                else -> errorReason(errorToState(error, false))
            }
            analytics.trackSessionEnded(reason)
            disconnect(false, !quotaExhausted)
        }
        if (quotaExhausted) {
            // The plan is rebuilt with 0 in its third field, and the baseline is moved to the
            // current used bytes; the error stays as it was while a paywall is open.
            stateFlow.update { current ->
                val plan = current.entitlement
                current.copy(
                    entitlement = PlanInfo(
                        plan.tier,
                        plan.expiresAt,
                        0,
                        plan.quotaLimit,
                        plan.refreshAt,
                        plan.renewal,
                        plan.store,
                        plan.autoRenew
                    ),
                    quotaBaseline = traffic.snapshot().usedBytes,
                    error = if (current.paywall != null) current.error else FreeQuotaExhausted
                )
            }
        } else {
            // Any other code, including those outside the status list such as 500, goes to
            // handleFailure, which keeps a Connected phase.
            if (code != "device_not_found") {
                handleFailure(error)
                return
            }
            settings.clearDeviceId()
            stateFlow.update { it.copy(error = DeviceRemoved) }
        }
    }

    /**
     * The renewal is cancelled and waitingForNetwork set so that service events are ignored, then
     * autoConnect(false) runs, skipping the up-front blocked and offline check.
     */
    fun beginConnecting() {
        renewJob?.cancel()
        renewJob = null
        waitingForNetwork = true
        stateFlow.update {
            it.copy(phase = ConnectionState.Connecting, endpoint = null, error = null)
        }
        connectJob?.cancel()
        connectJob = scope.launch { autoConnect(false) }
    }

    /**
     * refreshAt is in epoch seconds and is turned into an ElapsedClock deadline 5 s after it; for
     * example, refreshAt 100 s ahead fires in 105 s. When it equals the time that last fired, the
     * refresh comes 5 minutes later instead. A past time gives a negative delay, which returns at
     * once. The previous job is always cancelled, so null means no refresh at all.
     */
    fun scheduleRenewal(refreshAt: Long?) {
        entitlementJob?.cancel()
        if (refreshAt == null) return
        val now = ElapsedClock.now()
        val previous = lastRenewalAt
        val fireAt = if (previous == null || refreshAt != previous) {
            now + (refreshAt * 1000L - System.currentTimeMillis() + 5000L)
        } else {
            now + 300000L
        }
        entitlementJob = scope.launch {
            delay(fireAt - ElapsedClock.now())
            lastRenewalAt = refreshAt
            refreshEntitlement()
        }
    }

    /**
     * The core turns the config and the current epoch seconds into a delay in seconds, and a
     * negative one means no renewal; 600 gives 600000 ms. When the timer fires, UPDATE is sent
     * only if the generation is unchanged and renewTunnel returned a config for the same tunnel,
     * and renewTunnel itself schedules the next round.
     */
    fun scheduleTunnelRenewal(config: JSONObject) {
        renewJob?.cancel()
        tunnelConfig = config
        val delayS = Mobile.renewDelayS(config.toString(), System.currentTimeMillis() / 1000L)
        val delayMs = if (delayS < 0L) null else delayS * 1000L
        if (delayMs != null) {
            val token = generation.get()
            renewJob = scope.launch {
                delay(delayMs)
                if (generation.get() == token && renewTunnel() != null) {
                    // The same tunnel takes the renewed config in place.
                    WvVpnService.startServiceWithAction(context, "com.quarovo.vpn.UPDATE")
                }
            }
        }
    }

    /**
     * Clearing the protector on a core that was never built would only force it to load, so that
     * case returns early.
     */
    fun setProtector(protector: Protector?) {
        if (protector == null && !controlLazy.isInitialized()) {
            return
        }
        control().setProtector(protector)
    }

    fun saveCountry(country: String?) {
        // Anything other than two upper-case letters ("de", "", null) is ignored, and the previous
        // country stays.
        if (country != null && VALID_COUNTRY.matches(country)) {
            lastCountry = country
            settings.prefs.edit().putString("last_country", country).apply()
        }
    }

    /**
     * Only tier, expires_at, renewal, store and auto_renew are persisted; quota and refreshAt live
     * in the state alone. Renewal notices are rescheduled, and hasEntitlement set, only for a
     * non-null info. The quota baseline moves to the current usage, and the next refresh is
     * scheduled from refreshAt.
     */
    fun saveEntitlement(info: JSONObject?): PlanInfo {
        val entitlement = parsePlanInfo(info)
        val jsonInfo = JSONObject()
            .put("tier", entitlement.tier)
            .put("expires_at", entitlement.expiresAt ?: JSONObject.NULL)
            .put("renewal", entitlement.renewal?.toJson() ?: JSONObject.NULL)
            .put("store", entitlement.store ?: JSONObject.NULL)
            .put("auto_renew", entitlement.autoRenew ?: JSONObject.NULL)
            .toString()
        settings.prefs.edit().putString("entitlement", jsonInfo).apply()
        if (info != null) {
            hasEntitlement = true
            entitlement.renewal?.let { Notices.rescheduleAll(context, settings, it) }
        }
        stateFlow.update { current ->
            current.copy(entitlement = entitlement, quotaBaseline = traffic.snapshot().usedBytes)
        }
        scheduleRenewal(entitlement.refreshAt)
        return entitlement
    }

    fun saveLocation(location: String) {
        settings.prefs.edit().putString("location", location).apply()
        stateFlow.update { it.copy(location = location) }
    }

    /**
     * The first silent attempt runs at once; Transient or Offline results wait 5, 10, 20 and then
     * 30 s between attempts for as long as the service keeps running.
     */
    suspend fun connectWithBackoff() {
        var backoff = 5000L
        var result = connectAttempt(true)
        while (true) {
            when (result) {
                Verdict.Started -> return
                Verdict.Failed -> {
                    // The service is stopped only when this coroutine is still the current connect
                    // job; a newer connect may have replaced it.
                    if (connectJob === currentCoroutineContext()[Job]) {
                        WvVpnService.stop(context)
                    }
                    return
                }
                Verdict.Transient, Verdict.Offline -> {}
            }
            delay(backoff)
            backoff = (backoff * 2L).coerceAtMost(30000L)
            if (!WvVpnService.isServiceRunning()) break
            result = connectAttempt(true)
        }
        // Reached only once the service has stopped; a tunnel that connected meanwhile keeps its
        // phase.
        stateFlow.update {
            if (it.phase != ConnectionState.Connected) it.copy(phase = ConnectionState.Idle) else it
        }
    }

    /**
     * checkBlocked applies to the first pass only. The loop repeats only when connectAttempt
     * reports Offline, which sends the code back to waiting for a usable network.
     */
    suspend fun autoConnect(checkBlocked: Boolean) {
        var check = checkBlocked
        while (true) {
            if (check && (isVpnBlocked() || !hasInternetAccess())) {
                // A blocked network takes precedence over being offline when both hold.
                finishWithError(if (!isVpnBlocked()) NetworkOffline else VpnBlocked)
                return
            }
            if (!hasUsableNetwork()) {
                stateFlow.update {
                    it.copy(phase = ConnectionState.Connecting, endpoint = null, error = null)
                }
                waitForNetwork()
            }
            check = false
            waitingForNetwork = false
            val error: ErrorState? = when {
                isNetworkBlocked() -> VpnBlocked
                // A captive portal is reported only when no physical network is validated; a
                // validated network elsewhere lets the connect go on.
                hasCaptivePortal() -> {
                    if (getNonVpnCapabilities().any {
                            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        }) null else CaptivePortal
                }
                else -> null
            }
            if (error != null) {
                finishWithError(error)
                return
            }
            pendingConnect = true
            restarting = false
            // True when the wait ended on an unvalidated network, for example after waitForNetwork
            // gave up after 10 s.
            startedUnvalidated = !hasUsableNetwork()
            if (connectAttempt(false) != Verdict.Offline) return
        }
    }

    /**
     * The config is copied through its string form so that tunnelConfig is not changed. In
     * org.json, putting a null private key removes that key. Routes are added only with smart
     * routing on, and the rulepack path only when one is known.
     */
    fun buildTunnelConfig(config: JSONObject): String {
        val json = JSONObject(config.toString())
            .put("private_key", settings.prefs.getString("wg_private_key", null))
            .put("smart_route", settings.prefs.getBoolean("smart_route", true))
        val path = rulepackPath
        if (path != null) {
            json.put("rulepack_path", path)
        }
        if (settings.prefs.getBoolean("smart_route", true)) {
            json.put("routes", routes.toJson())
        }
        return json.toString()
    }

    /**
     * Looks at the network findBestNetworkForVpn picks; no network or no capabilities counts as
     * not validated.
     */
    fun isNetworkValidated(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val caps = connectivityManager?.let { cm ->
            findBestNetworkForVpn()?.let { cm.getNetworkCapabilities(it) }
        }
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * The paywall that was shown is captured before it is cleared so that it can be reported.
     */
    fun dismissPaywall(reason: PaywallReason?) {
        val shown = stateFlow.value.paywall
        stateFlow.update { it.copy(paywall = null, routeInfo = null) }
        analytics.trackPaywall(shown, null)
        val shouldConnect = reason != null && reason != PaywallReason.Upgrade
        val phase = stateFlow.value.phase
        val idle = phase == ConnectionState.Idle || phase == ConnectionState.Failed
        // A connect follows only for a reason other than Upgrade, from Idle or Failed, and when
        // VpnService.prepare returns null, meaning VPN permission is already granted.
        if (shouldConnect && idle && VpnService.prepare(context) == null) {
            startConnect("purchase")
        }
    }

    /**
     * Polls every second until a usable network appears. Internet without validation starts a
     * timer, losing internet resets it, and after 10 s unvalidated the wait gives up; for example,
     * internet seen at t=0 ends the wait at t≥10 s. finally clears the flag even on cancellation.
     */
    suspend fun waitForNetwork() {
        waitingForNetwork = true
        try {
            var unvalidatedSince = 0L
            while (!hasUsableNetwork()) {
                val now = SystemClock.elapsedRealtime()
                if (!hasInternetAccess()) {
                    unvalidatedSince = 0L
                } else if (unvalidatedSince == 0L) {
                    unvalidatedSince = now
                } else if (now - unvalidatedSince >= 10000L) {
                    // Give up on a network that never validates
                    break
                }
                delay(1000L)
            }
        } finally {
            waitingForNetwork = false
        }
    }

    /**
     * Bumping generation first makes pending renewals and in-flight renewTunnel results stale; all
     * per-connect flags are then reset and the phase set to Preparing.
     */
    fun prepareConnect(pending: Boolean) {
        generation.incrementAndGet()
        pendingBlockCheck.set(0L)
        startedUnvalidated = false
        retriedFailure = false
        pendingConnect = pending
        restarting = false
        serviceStartFailed = false
        stateFlow.update { it.copy(phase = ConnectionState.Preparing, error = null) }
        connectJob?.cancel()
        renewJob?.cancel()
        renewJob = null
    }

    fun hasCaptivePortal(): Boolean {
        return getNonVpnCapabilities().any {
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
        }
    }

    /**
     * Only a VpnBlocked error is cleared; any other error stays.
     */
    fun clearVpnBlocked() {
        stateFlow.update { current ->
            if (current.error == VpnBlocked) current.copy(error = null) else current
        }
    }

    fun startConnect(source: String?) {
        if (source != null) {
            analytics.trackConnectRequest(source)
        }
        // prepareConnect cancels the old connect job, so it must run before the new job is
        // assigned, or it would cancel the new one.
        prepareConnect(true)
        connectJob = scope.launch { autoConnect(true) }
    }

    /**
     * Checks run in order: blocked, no internet (NetworkOffline), captive portal, then validation.
     * A network that is validated and trusted falls through to VpnBlocked; for example, validated
     * Wi-Fi gives VpnBlocked with trustValidation true and WifiUnvalidated with it false.
     */
    fun currentNetworkState(trustValidation: Boolean): ErrorState {
        if (!isVpnBlocked()) {
            if (!hasInternetAccess()) return NetworkOffline
            if (hasCaptivePortal()) return CaptivePortal
            if (!trustValidation || !isNetworkValidated()) {
                val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
                val caps = connectivityManager?.let { cm ->
                    findBestNetworkForVpn()?.let { cm.getNetworkCapabilities(it) }
                }
                return if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    WifiUnvalidated
                } else {
                    NetworkUnvalidated
                }
            }
        }
        return VpnBlocked
    }

    /**
     * The active network is taken first unless it is the VPN, then the service's underlying
     * network while the OS still knows it.
     */
    fun findBestNetworkForVpn(): Network? {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) ?: return null
        connectivityManager.activeNetwork?.let { net ->
            val caps = connectivityManager.getNetworkCapabilities(net)
            if (caps != null && !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return net
        }
        WvVpnService.underlyingNetwork()?.let { net ->
            if (connectivityManager.getNetworkCapabilities(net) != null) return net
        }
        // Otherwise the choice is among non-VPN networks with INTERNET, in the order allNetworks
        // lists them.
        val candidates = connectivityManager.allNetworks
            .mapNotNull { net -> connectivityManager.getNetworkCapabilities(net)?.let { Pair(net, it) } }
            .filter { (_, caps) ->
                !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        val validated = candidates.filter { (_, caps) ->
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Prefer validated Wi-Fi, then any validated network, then anything with internet
        val best = validated.firstOrNull { (_, caps) ->
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } ?: validated.firstOrNull() ?: candidates.firstOrNull()
        return best?.first
    }

    /**
     * Uses the deprecated NetworkInfo detailed state, BLOCKED, of the best network; no manager or
     * no network means false.
     */
    fun isNetworkBlocked(): Boolean {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = findBestNetworkForVpn() ?: return false
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.getNetworkInfo(network)
        return networkInfo?.detailedState == NetworkInfo.DetailedState.BLOCKED
    }

    /**
     * Also true while the network remembered as blocked is still the best one, so moving to
     * another network ends the condition without clearing the field.
     */
    fun isVpnBlocked(): Boolean {
        if (!isNetworkBlocked()) {
            val blocked = blockedNetwork
            if (blocked == null || blocked != findBestNetworkForVpn()) {
                return false
            }
        }
        return true
    }

    /**
     * Quota exhaustion triggers a refresh instead of an error; any other exception shows an error,
     * and a non-API one becomes Unknown with its class's simple name.
     */
    fun handleError(e: Throwable) {
        val ne = e as? ApiException
        if (ne?.code == "free_quota_exhausted") {
            refreshEntitlement()
            return
        }
        setErrorState(if (e is ApiException) errorToState(e, false) else Unknown(e.javaClass.simpleName))
    }

    /**
     * The device id is cleared on every disconnect. Generation is bumped before jobs are cancelled
     * and the service stopped, so async work already in flight sees that it is stale. rx and tx
     * reset to 0 while usedBytes stays.
     */
    fun disconnect(emit: Boolean, refresh: Boolean) {
        if (emit) analytics.trackDisconnect()
        settings.clearDeviceId()
        generation.incrementAndGet()
        connectJob?.cancel()
        connectJob = null
        renewJob?.cancel()
        renewJob = null
        serviceStartFailed = false
        pendingConnect = false
        waitingForNetwork = false
        WvVpnService.stop(context)
        activeConfigJson = null
        stateFlow.update {
            it.copy(
                phase = ConnectionState.Idle,
                endpoint = null,
                rxBytes = 0L,
                txBytes = 0L
            )
        }
        if (refresh) {
            refreshEntitlement()
        }
    }

    /**
     * Silent attempts come from connectWithBackoff and clear pendingConnect first. The network is
     * recorded before the request so that a blocked verdict can be checked against the same
     * network afterwards.
     */
    suspend fun connectAttempt(silent: Boolean): Verdict {
        if (silent) {
            pendingConnect = false
        }
        val network = findBestNetworkForVpn()
        val failure: Exception
        val code: String
        try {
            val config = locationService.connect(
                settings.prefs.getString("location", "auto") ?: "auto"
            )
            // The request and the core call can outlast a cancel, so activity is checked after
            // each of them.
            if (!currentCoroutineContext().isActive) return Verdict.Failed
            applyRulepack(config)
            if (!currentCoroutineContext().isActive) return Verdict.Failed
            activeConfigJson = buildTunnelConfig(config)
            analytics.trackConnectResult(null, true)
            blockedNetwork = null
            val nodeId = config.optString("node_id").ifEmpty { null }
            if (nodeId != null) {
                settings.prefs.edit().putString("last_node", nodeId).apply()
            }
            // The phase stays Connecting until the service reports "connected" through
            // onConnectionEvent.
            stateFlow.update { current ->
                current.copy(
                    phase = ConnectionState.Connecting,
                    nodeCountry = config.optString("node_country"),
                    nodeCity = config.optString("node_city"),
                    nodeId = nodeId,
                    lastNode = settings.prefs.getString("last_node", null)
                        ?: settings.prefs.getString("auto_node", null)
                )
            }
            if (!WvVpnService.startService(context)) {
                serviceStartFailed = true
            }
            scheduleTunnelRenewal(config)
            refreshEntitlement()
            // Routes and apps are synced in each repository's own scope.
            routes.scope.launch { routes.syncRoutes() }
            appRouter.scope.launch { appRouter.sync() }
            return Verdict.Started
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled job is not reported as a failure.
            if (e is CancellationException) throw e
            // A tunnel that this connect started and that never connected is stopped.
            if (pendingConnect) {
                if (WvVpnService.isStarted() && stateFlow.value.phase != ConnectionState.Connected) {
                    WvVpnService.stop(context)
                }
            }
            if (stateFlow.value.phase == ConnectionState.Connected) {
                pendingConnect = false
            }
            val apiError = e as? ApiException
            code = apiError?.code ?: "error"
            // A network counts as blocked only when the API says it may be, the network is
            // validated and it is still the best network.
            val blocked = apiError != null && apiError.maybeBlocked && isNetworkValidated() &&
                network == findBestNetworkForVpn()
            if (blocked) {
                blockedNetwork = network
            }
            failure = e
            // Only a non-silent, pending, unconnected attempt that failed without an HTTP status
            // (status 0 or a non-API exception) and is not blocked may be treated as offline,
            // checked now or within 2 s.
            val mayBeOffline = !silent && pendingConnect &&
                stateFlow.value.phase != ConnectionState.Connected &&
                !(apiError != null && apiError.status != 0) && !blocked
            if (mayBeOffline) {
                if (isOfflineNow()) return Verdict.Offline
                if (waitUntilOffline()) return Verdict.Offline
            }
        }
        // Silent attempts return Transient for non-API errors and for retryable statuses, so
        // backoff goes on; for example, 503 is Transient while 403 goes to handleFailure and
        // yields Failed.
        if (silent && (failure !is ApiException || isRetryable(failure))) {
            analytics.trackConnectResult(code, false)
            return Verdict.Transient
        }
        handleFailure(failure)
        analytics.trackConnectResult(stateErrorReason(stateFlow.value) ?: code, false)
        return Verdict.Failed
    }

    fun control(): Control = controlLazy.value

    /**
     * A paywall code resets a paid-only location to "auto" and ends any attempt that is not
     * connected, then refreshes the entitlement and shows the paywall. Other errors keep a
     * Connected phase and ask errorToState to inspect the network when not connected.
     */
    fun handleFailure(e: Throwable) {
        val apiError = e as? ApiException
        val paywall = apiError?.let { mapReasonToPaywall(it) }
        if (paywall == PaywallReason.PaidLocation) {
            saveLocation("auto")
        }
        if (paywall != null) {
            stateFlow.update {
                it.copy(phase = if (it.phase == ConnectionState.Connected) it.phase else ConnectionState.Idle)
            }
            refreshEntitlement()
            showPaywall(paywall)
            return
        }
        val notConnected = stateFlow.value.phase != ConnectionState.Connected
        val error = if (e is ApiException) errorToState(e, notConnected) else Unknown(e.javaClass.simpleName)
        stateFlow.update {
            it.copy(
                phase = if (it.phase == ConnectionState.Connected) it.phase else ConnectionState.Idle,
                error = error
            )
        }
    }

    /**
     * Synchronized, so concurrent callers share one active job; a failed fetch leaves the targets
     * unchanged.
     */
    @Synchronized
    fun loadProbes(): Job {
        val current = probeLoadJob
        if (current != null && current.isActive) {
            return current
        }
        return scope.launch {
            runCatching { api.fetchProbeTargets() }.getOrNull()?.let { probeTargets = it }
        }.also { probeLoadJob = it }
    }

    /**
     * Rechecks every 250 ms for up to 2 s, about eight checks, and returns true at the first
     * offline result.
     */
    suspend fun waitUntilOffline(): Boolean {
        val deadline = SystemClock.elapsedRealtime() + 2000L
        while (SystemClock.elapsedRealtime() < deadline) {
            delay(250L)
            if (isOfflineNow()) return true
        }
        return false
    }

    /**
     * The network is always remembered, but VpnBlocked is shown only on an Idle screen with no
     * error or paywall, so another message is not overwritten.
     */
    fun markNetworkBlocked(network: Network) {
        blockedNetwork = network
        stateFlow.update { current ->
            if (current.phase == ConnectionState.Idle && current.error == null && current.paywall == null) {
                current.copy(error = VpnBlocked)
            } else {
                current
            }
        }
    }

    /**
     * An attempt started on an unvalidated network is not expected to validate, so only the loss
     * of all internet counts as offline.
     */
    fun isOfflineNow(): Boolean {
        if (startedUnvalidated) {
            return !hasInternetAccess()
        }
        return !hasUsableNetwork()
    }

    fun setRouteInfo(info: RouteInfo?) {
        stateFlow.update { it.copy(routeInfo = info) }
    }

    fun saveNodeInfo(config: JSONObject) {
        // A config without node_id changes nothing.
        val nodeId = config.optString("node_id").ifEmpty { null } ?: return
        settings.prefs.edit().putString("last_node", nodeId).apply()
        stateFlow.update { current ->
            current.copy(
                nodeCountry = config.optString("node_country"),
                nodeCity = config.optString("node_city"),
                nodeId = nodeId,
                lastNode = nodeId
            )
        }
    }

    /**
     * Maps one status report from the service onto the phase, the error, the quota baseline and
     * analytics; the early returns below decide which component owns each failure.
     */
    fun onConnectionEvent(event: StatusInfo, retried: Boolean) {
        val failed = event.state == "failed"
        var usedBytes: Long? = null
        // The first retryable failure before any connection starts a single backoff retry, and the
        // event itself is dropped.
        if (failed && event.canRetry && !retriedFailure &&
            stateFlow.value.phase != ConnectionState.Connected
        ) {
            retriedFailure = true
            connectJob?.cancel()
            // The retry backs off and tries again while it can't get through; a refused one ends the tunnel.
            connectJob = scope.launch { connectWithBackoff() }
            return
        }
        if (waitingForNetwork && (event.state == "failed" || event.state == "closed")) return
        if (event.state == "closed") {
            renewJob?.cancel()
            renewJob = null
        }
        if (event.state == "connected" && restarting) {
            pendingConnect = false
        }
        // While a connect is pending and not restarting, the connect flow owns the outcome, so
        // "failed" is ignored.
        if (event.state == "failed" && pendingConnect && !restarting) return
        // After that return, pendingConnect here means a restart, so a failure is fatal during a
        // restart or on a vpn_establish error.
        val fatal = event.state == "failed" &&
            (pendingConnect || event.errorCode == "vpn_establish")
        if (fatal && pendingConnect && event.errorCode != "vpn_establish" &&
            !canReconnect(stateFlow.value.phase, event)
        ) {
            // Offline restarts go back to waiting through beginConnecting; otherwise, unless the
            // event is already a retried one, the code waits for a network and then backs off.
            if (isOfflineNow()) {
                pendingConnect = false
                beginConnecting()
                return
            }
            if (!retried) {
                waitingForNetwork = true
                connectJob?.cancel()
                connectJob = scope.launch {
                    waitForNetwork()
                    connectWithBackoff()
                }
                return
            }
        }
        val error: ErrorState? = if (fatal) {
            if (event.errorCode == "vpn_establish") VpnEstablishFailed else currentNetworkState(false)
        } else {
            null
        }
        if (error != null) {
            pendingConnect = false
            renewJob?.cancel()
            renewJob = null
            if (!canReconnect(stateFlow.value.phase, event)) {
                analytics.trackTunnelFailure(errorReason(error))
            }
        }
        if (event.state == "connected" && !pendingConnect) {
            analytics.trackTunnelSwitch(event.rxBytes + event.txBytes, event.endpoint)
            analytics.trackTransport(event.transport)
        }
        // The status repeats each second while connected; the session's first traffic is tracked once.
        if (event.state == "connected") analytics.trackTraffic(event.rxBytes + event.txBytes)
        val offlineFailure = (event.state == "failed" || event.state == "connecting") &&
            !hasInternetAccess()
        if (event.state == "connected") {
            // The event's value is preferred, and the tracker's snapshot is the fallback.
            usedBytes = event.usedBytes ?: traffic.snapshot().usedBytes
        }
        // Usage below the baseline means the counter restarted, so the baseline follows it down
        // and the plan is refreshed; for example, a baseline of 500 MB and an event of 20 MB gives
        // 20 MB.
        if (usedBytes != null && usedBytes < stateFlow.value.quotaBaseline) {
            stateFlow.update { it.copy(quotaBaseline = usedBytes) }
            refreshEntitlement()
        }
        stateFlow.update { current ->
            when (event.state) {
                "closed" -> current.copy(phase = ConnectionState.Idle, endpoint = null)
                "failed" -> when {
                    // Before any tunnel was up (Idle or Preparing) a failure leaves the state
                    // alone for the connect flow, and a connected tunnel that failed while offline
                    // stays Connected.
                    canReconnect(current.phase, event) -> current
                    error != null -> current.copy(
                        phase = ConnectionState.Idle,
                        endpoint = null,
                        error = error
                    )
                    offlineFailure && current.phase == ConnectionState.Connected -> current
                    else -> current.copy(phase = ConnectionState.Failed, endpoint = null)
                }
                "connecting" -> {
                    val reason = event.reason
                    if (!pendingConnect && reason != null &&
                        (current.phase == ConnectionState.Connected || current.phase == ConnectionState.Failed)
                    ) {
                        // && binds tighter than ||, so the phase turns Failed only for reason
                        // "broken", unless it was Connected while offline. For example, "broken"
                        // from Connected with internet gives Failed, and "network" keeps the
                        // phase.
                        if (current.phase == ConnectionState.Connected &&
                            (offlineFailure || reason == "network") || reason != "broken"
                        ) {
                            current
                        } else {
                            current.copy(phase = ConnectionState.Failed, endpoint = null)
                        }
                    } else {
                        current.copy(phase = ConnectionState.Connecting)
                    }
                }
                "connected" -> {
                    val totals = traffic.snapshot()
                    current.copy(
                        phase = ConnectionState.Connected,
                        endpoint = event.endpoint,
                        rxBytes = event.rxBytes ?: totals.rxBytes,
                        txBytes = event.txBytes ?: totals.txBytes,
                        usedBytes = usedBytes ?: totals.usedBytes
                    )
                }
                else -> current
            }
        }
        // A session that ended (the phase back to Idle) is reported with the reason the state gives.
        if (stateFlow.value.phase == ConnectionState.Idle) analytics.trackSessionEnd(stateFlow.value)
    }

    /**
     * The order result is stored whatever its status; only "paid" goes on. The paywall is captured
     * before the update so that dismissPaywall gets the reason that was shown and can reconnect.
     */
    fun handlePurchaseResult(payload: JSONObject) {
        val result = parsePaymentResult(payload)
        val paywall = stateFlow.value.paywall
        stateFlow.update { it.copy(payment = it.payment.copy(usdt = result)) }
        if (result.status != "paid") {
            return
        }
        analytics.trackPurchase("success", "usdt")
        val entitlement = payload.optJSONObject("entitlement")
        if (entitlement != null) {
            saveEntitlement(entitlement)
        }
        refreshEntitlement()
        dismissPaywall(paywall)
    }

    /**
     * Unlike hasUsableNetwork, this needs neither validation nor a captive portal.
     */
    fun hasInternetAccess(): Boolean {
        return getNonVpnCapabilities().any {
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    /**
     * Offers are fetched in the background and a failure is ignored, leaving the previous plans.
     */
    fun showPaywall(reason: PaywallReason) {
        scope.launch { runCatching { applyOffers(api.fetchOffers()) } }
        val shown = stateFlow.value.paywall
        // A message left from the last paywall is not shown again.
        statusFlow.value = ProgressState(false, null)
        stateFlow.update { it.copy(paywall = reason, routeInfo = null, error = null) }
        analytics.trackPaywall(shown, reason)
    }

    // The core's per-network transport memory (VpnSetupProvider kind 2), read by the service.
    @JvmField val transportMemoryLazy = lazy { VpnSetupProvider(this, 2).invoke() as TransportMemory }

    @JvmField val listings = ListingRepository(context, scope)

    // The bootstrap job: the running one, else a new one (onCreate and onStart both ask on a first launch).
    @Volatile private var bootstrapJob: Job? = null
    fun getBootstrapJob(): Job = bootstrapJob?.takeIf { it.isActive }
        ?: scope.launch { BootstrapLoop(this@MainViewModel).invoke(this) }.also { bootstrapJob = it }

    // The location picker's choice; a running tunnel reconnects to it.
    fun chooseLocation(location: String) = selectLocation(location, stateFlow.value.phase != ConnectionState.Idle)

    // The purchase client's reset for a pending purchase: the purchase in progress ends; the plans and an open USDT order stay.
    fun setState(state: InitialState) {
        statusFlow.value = ProgressState(false, null)
        stateFlow.update { it.copy(payment = it.payment.copy(loading = false, purchasing = false, error = null)) }
    }

    // The offers (GET /v1/offers) as the paywall's plans to order.
    fun applyOffers(offers: JSONObject) {
        val plans = parsePlanOptions(offers.optJSONArray("plans"))
        stateFlow.update { it.copy(payment = it.payment.copy(plans = plans)) }
    }

    // The paywall's Google Play button (ReferenceAdapter kind 5): the Play purchase sheet; a purchase it reports
    // goes to reportPurchase, a pending one to VpnSetupProvider kind 6.
    fun purchaseGooglePlay() {
        analytics.trackPurchase("start", "google_play")
        lastEventMs = System.currentTimeMillis()
        statusFlow.value = ProgressState(false, null)
        (billingLazy.value as PurchaseClient).launchPurchase(context, "premium")
    }

    // The paywall's restore button (ReferenceAdapter kind 6): every purchase the store holds is verified again,
    // with the outcome shown.
    fun restorePurchases() {
        val owned = (billingLazy.value as PurchaseClient).queryPurchases()
        if (owned.isEmpty()) {
            showMessage(UiMessage("no_purchases"))
            return
        }
        statusFlow.value = ProgressState(false, null)
        for (purchase in owned) {
            scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, VerifyPurchaseContinuation(this, purchase, true, true, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    // The paywall's check of the open USDT order (ReferenceAdapter kind 7), at once instead of at the next poll.
    fun checkOrder() {
        // Without an open order nothing happens; a failed request is ignored, and a paid result
        // dismisses the paywall through handlePurchaseResult.
        val order = stateFlow.value.payment.usdt ?: return
        scope.launch {
            runCatching { ControlPlaneClient.request(api, "GET", "/v1/usdt/orders/" + order.id, null, 4) }
                .onSuccess { handlePurchaseResult(it) }
        }
    }

    // The device's network outside the tunnel, for the main screen.
    @JvmField val netMonitor = NetMonitor(context) { hasInternetAccess() }

    // The Play billing client (VpnSetupProvider kind 5), set up on first use.
    @JvmField val billingLazy = lazy { VpnSetupProvider(this, 5).invoke() }

    // What the paywall shows while a purchase or order is processed.
    val statusFlow = MutableStateFlow(ProgressState(false, null))
    @JvmField val statusDisplay: StateFlow<ProgressState> = statusFlow.asStateFlow()

    // The billing client's purchase listener: the purchase is verified with the backend. One the user just made
    // logs its outcome once and shows it; one the store reports again when it connects is verified silently.
    fun reportPurchase(purchase: PurchaseRecord, restoring: Boolean) {
        // restoring inverts both flags, so a restored purchase is verified without logging or a
        // message.
        scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, VerifyPurchaseContinuation(this, purchase, !restoring, !restoring, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showMessage(message: UiMessage) {
        // The key is shown as the paywall's message, and the progress flag is cleared.
        statusFlow.value = ProgressState(false, message.key)
    }

    fun sendEvent(event: ErrorEvent) {
        statusFlow.value = ProgressState(false, event.message)
    }

    // The USDT order being polled.
    @JvmField var orderJob: Job? = null

    // When the last purchase was started: its verification error is logged within 30 minutes (0: none to log).
    @Volatile
    @JvmField var lastEventMs = 0L

    // The loaded route suggestions go to the routes screen's state.
    init {
        scope.launch { ruleStore.domainsState.collect { routes.showSuggestions(ruleStore.country, it as List<String>) } }
    }

    // The counts the settings screen shows: the rules and the bypassed apps, read again.
    fun reloadRouteCounts() {
        routes.refreshRules()
        scope.launch { appRouter.reload() }
    }

    // Declared last, so it is true once construction is done.
    @Volatile
    @JvmField var ready = true

    /**
     * The three resolver addresses are the hosts verifyBlockedNetwork probes.
     */
    companion object {
        @JvmField
        val DNS_PROBE_HOSTS: List<String> = listOf("1.1.1.1", "8.8.8.8", "9.9.9.9")

        /**
         * Exactly two upper-case ASCII letters, as used by saveCountry.
         */
        @JvmField
        val VALID_COUNTRY = Regex("^[A-Z]{2}$")

        @JvmStatic
        fun mapReasonToPaywall(ne: ApiException): PaywallReason? {
            return when (ne.code) {
                "free_unavailable_device" -> PaywallReason.FreeUnavailable
                "free_quota_exhausted" -> PaywallReason.QuotaExhausted
                "entitlement_expired" -> PaywallReason.Expired
                "location_requires_paid" -> PaywallReason.PaidLocation
                else -> null
            }
        }

        @JvmStatic
        fun canReconnect(phase: ConnectionState, event: StatusInfo): Boolean {
            return (phase == ConnectionState.Idle || phase == ConnectionState.Preparing) &&
                event.errorCode != "vpn_establish"
        }

        @JvmStatic
        fun isRetryable(error: ApiException): Boolean {
            val status = error.status
            return status == 0 || status == 429 || status >= 500
        }
    }
}
