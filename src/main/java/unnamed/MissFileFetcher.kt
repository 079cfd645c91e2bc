package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MissFileFetcher(
    val keys: Collection<String>,
    val store: SiteIconCache,
    val attempt: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dir = store.directory
        val onDisk = store.onDisk
        val icons = store.icons
        val changes = store.changes
        val inFlight = store.inFlight

        // A key qualifies only if it matches the domain pattern and its icon is missing in memory or
        // on disk.
        // Adding it to the shared set claims it, so a key that another run is already handling is
        // skipped.
        val candidates = keys.filter { key ->
            SiteIconCache.DOMAIN_PATTERN.matches(key) &&
                    (!icons.containsKey(key) || !onDisk.contains(key)) &&
                    inFlight.add(key)
        }
        if (candidates.isEmpty()) return

        val missing: Set<String> = try {
            dir.mkdirs()

            for (key in candidates) {
                store.loadIcon(key)
                store.noteOnDisk(key)
            }
            // Signals collectors after the disk loads, before any network fetch.
            changes.update { it + 1 }

            // A key on disk is skipped while its icon is in memory or its miss marker is younger than six hours
            val stale = candidates.filter { key ->
                if (!icons.containsKey(key)) {
                    val file = File(dir, "$key.miss-srv2")
                    if (!file.isFile || System.currentTimeMillis() - file.lastModified() >= 21600000L) {
                        return@filter true
                    }
                }
                !onDisk.contains(key)
            }

            val fetched = if (stale.isEmpty()) emptySet() else store.fetch(stale)
            // Once attempt reaches 2, nothing is returned, so retries stop.
            if (attempt >= 2) emptySet() else fetched
        } finally {
            // Releases the claims and signals again even when loading or fetching throws.
            inFlight.removeAll(candidates.toSet())
            changes.update { it + 1 }
        }

        if (missing.isNotEmpty()) {
            // Only keys that fetch returned are retried, after five seconds and on a new
            // coroutine.
            delay(5000)
            store.coroutineScope.launch(Dispatchers.IO, block = MissFileFetcher(missing, store, attempt + 1))
        }
    }
}
