package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.job

/**
 * The animationRunning flag marks the worker as running, and the finally block always clears it. The
 * trackingFocused flag is always reset on exit as well.
 */
suspend fun kotlinx.coroutines.CoroutineScope.runSuspendWorker(
    worker: CollectionOwner,
    decoration: BringIntoViewDecoration,
    layout: Coordinates,
    startY: Long
) {
    // Captured only so the finally block can pass the cause on. The exception is still rethrown,
    // so the caller sees cancellation.
    var cancellation: CancellationException? = null
    val job = this.coroutineContext.job
    try {
        worker.animationRunning = true
        worker.scrollState.scroll(
            MutationPriority.Default,
            LaunchAnimationScrollBlock(
                decoration,
                worker,
                layout,
                startY,
                job,
                null
            )
        )
        worker.pendingRequests.resumeAndRemoveAll()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        // Pending requests are cancelled with the cancellation cause, or with null after a normal finish.
        worker.animationRunning = false
        worker.pendingRequests.cancelAndRemoveAll(cancellation)
        worker.trackingFocused = false
    }
}
