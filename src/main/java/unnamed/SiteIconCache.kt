package unnamed

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * Icons of the sites named in route rules: "<domain>.png" files in the directory, read into icons
 * (domain -> bytes); onDisk lists the ones on disk, inFlight the ones a MissFileFetcher is working on.
 * changes counts changes for the screens.
 */
class SiteIconCache(val directory: File, val client: ControlPlaneClient, val coroutineScope: CoroutineScope) {
    companion object {
        // A lowercase domain name, such as "example.com".
        @JvmField
        val DOMAIN_PATTERN = Regex("^[a-z0-9-]+(\\.[a-z0-9-]+)+$")
    }

    val icons = ConcurrentHashMap<String, ByteArray>()
    val onDisk: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val changes = MutableStateFlow(0)

    // Reads the icon file of the domain into memory when there is one.
    fun loadIcon(domain: String) {
        val file = File(directory, "$domain.png")
        if (file.isFile) icons[domain] = file.readBytes()
    }

    fun noteOnDisk(domain: String) {
        if (File(directory, "$domain.png").isFile) onDisk.add(domain)
    }

    /**
     * Fetches the icons (GET /v1/icons?domain=..., {"icon": base64}) and stores them. A domain the
     * backend has no icon for (404) gets a miss marker; the ones that failed otherwise are returned.
     */
    fun fetch(keys: List<String>): Set<String> {
        val failed = LinkedHashSet<String>()
        for (domain in keys) {
            try {
                val icon = ControlPlaneClient.request(client, "GET", "/v1/icons?domain=$domain", null, 4).optString("icon")
                val bytes = Base64.decode(icon, Base64.DEFAULT)
                File(directory, "$domain.png").writeBytes(bytes)
                icons[domain] = bytes
                onDisk.add(domain)
            } catch (e: ApiException) {
                if (e.status == HttpURLConnection.HTTP_NOT_FOUND) File(directory, "$domain.miss-srv2").writeText("") else failed.add(domain)
            } catch (e: Exception) {
                failed.add(domain)
            }
        }
        return failed
    }
}
