package unnamed

import java.util.concurrent.CancellationException

/**
 * The B flag marks the worker as running, and the finally block always clears it. The z flag is
 * always reset on exit as well.
 */
suspend fun kotlinx.coroutines.CoroutineScope.runSuspendWorker(
    it: zs,
    decoration: w32,
    layout: ak,
    startY: Long
) {
    // Captured only so the finally block can pass the cause on. The exception is still rethrown,
    // so the caller sees cancellation.
    var cancellation: CancellationException? = null
    val job = nm.J(this.coroutineContext)
    try {
        it.B = true
        it.u.g(
            MutationPriority.Default,
            xs(
                decoration,
                it,
                layout,
                startY,
                job,
                null
            )
        )
        it.y.b()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        // Pending requests are cancelled with the cancellation cause, or with null after a normal finish.
        it.B = false
        it.y.a(cancellation)
        it.z = false
    }
}
