package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a task for the given position, waits for the entry's result and launches a
 * second task with that result.
 */
class SyncAndReport(
    val scope: CoroutineScope,
    val tunnelState: TunnelState,
    val settings: SyncSettings,
) : suspend (KometEntry, TunTimeStamp) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(entry: KometEntry, timestamp: TunTimeStamp) {
        // Launched before waiting, so this task runs while the entry's result is awaited.
        scope.launch(
            block = TunnelStateTask(tunnelState, timestamp.value, settings, null, 2)
                as suspend CoroutineScope.() -> Unit
        )
        // Suspends until the entry has a result, so the second task always starts after it.
        val result = entry.awaitResult()
        scope.launch(
            block = TunnelResultTask(tunnelState, result, settings, null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
