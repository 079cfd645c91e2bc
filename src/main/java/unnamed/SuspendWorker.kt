package unnamed

import java.util.concurrent.CancellationException

/**
 * The B flag marks the worker as running, and the finally block always clears it. The z flag is
 * always reset on exit as well.
 */
suspend fun kotlinx.coroutines.CoroutineScope.runSuspendWorker(
    worker: zs,
    decoration: w32,
    layout: ak,
    startY: Long
) {
    // Captured only so the finally block can pass the cause on. The exception is still rethrown,
    // so the caller sees cancellation.
    var cancellation: CancellationException? = null
    val job = nm.J(this.coroutineContext)
    try {
        worker.B = true
        worker.u.g(
            MutationPriority.Default,
            xs(
                decoration,
                worker,
                layout,
                startY,
                job,
                null
            )
        )
        worker.y.b()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        // Pending requests are cancelled with the cancellation cause, or with null after a normal finish.
        worker.B = false
        worker.y.a(cancellation)
        worker.z = false
    }
}
