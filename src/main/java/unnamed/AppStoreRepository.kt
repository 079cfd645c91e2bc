package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The apps that bypass the tunnel (pref app_ops, a JSON array of package names), the other launchable
 * apps of the device, and their sync to the account (PUT /v1/routes/apps).
 */
class AppStoreRepository(
    val context: Context,
    val settings: PrefsStore,
    val api: ControlPlaneClient,
    @JvmField val scope: CoroutineScope,
    val onChanged: (Boolean) -> Unit
) {
    companion object {
        // App stores: kept out of the list, as they are never routed around the tunnel.
        @JvmField
        val KNOWN_STORE_PACKAGES: Set<String> = setOf("com.android.vending", "com.huawei.appmarket", "com.sec.android.app.samsungapps")
    }

    private val flow = MutableStateFlow(AppsState(emptyList<String>(), emptyList<String>(), true, snapshot().size))

    @JvmField
    val appsFlow: StateFlow<AppsState> = flow.asStateFlow()

    init {
        scope.launch { reload() }
    }

    // The bypass list as stored.
    @Synchronized
    fun snapshot(): Set<String> = runCatching {
        val array = JSONArray(settings.getAppOps())
        (0 until array.length()).map { array.optString(it) }.filter { it.isNotEmpty() }.toCollection(LinkedHashSet())
    }.getOrDefault(LinkedHashSet())

    // Applies ("add" | "remove", package) pairs, republishes the lists, restarts a connected tunnel and syncs.
    fun saveApps(ops: List<kotlin.Pair<String, String>>) {
        synchronized(this) {
            val apps = LinkedHashSet(snapshot())
            for ((op, pkg) in ops) {
                if (op == "add") apps.add(pkg) else if (op == "remove") apps.remove(pkg)
            }
            settings.setAppOps(JSONArray(apps).toString())
        }
        scope.launch {
            reload()
            sync()
        }
        onChanged(true)
    }

    // One sync at a time, under a lock of its own: the list's lock is not held over the network.
    private val syncLock = Any()
    fun sync() = synchronized(syncLock) {
        runCatching {
            val remote = ControlPlaneClient.request(api, "GET", "/v1/routes/apps", null, 12)
            api.updateAppRoutes(remote.optInt("version"), JSONArray(snapshot()))
        }
    }

    // Package names: the bypass list, then the other launchable apps, both sorted.
    fun reload() {
        val pm = context.packageManager
        val bypass = snapshot()
        val others = pm.getInstalledApplications(0).map { it.packageName }.filter {
            it != context.packageName && it !in KNOWN_STORE_PACKAGES && it !in bypass &&
                pm.getLaunchIntentForPackage(it) != null
        }
        flow.value = AppsState(bypass.sorted(), others.sorted(), false, bypass.size)
    }
}
