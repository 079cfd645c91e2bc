/*
 * Runs a callback while holding a slot's mutex, after installing a CancelableScope tied to the
 * current coroutine's job. Afterward it removes that scope from the slot unless another value has
 * replaced it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CancelableBlock : suspend (CoroutineScope) -> Any? {

    private val owner: HandleOwner
    private val slot: GuardedSlot
    private val callback: () -> Any?

    constructor(
        owner: HandleOwner,
        slot: GuardedSlot,
        callback: () -> Any?
    ) {
        this.owner = owner
        this.slot = slot
        this.callback = callback
    }

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val scope = CancelableScope(
            source = this.owner,
            coil = coroutineScope.coroutineContext[CompositionLocals.Key]!! as Job
        )
        // The scope is installed before the mutex is taken, so it is visible while this call waits
        // for the lock.
        this.slot.install(scope)
        val mutex = this.slot.mutex
        mutex.lock()
        try {
            val ref = this.slot.ref
            try {
                return this.callback.invoke()
            } finally {
                // Clear the slot only if it still holds this scope.
                while (true) {
                    // The loop retries only while compareAndSet fails yet the slot still reads as
                    // this scope.
                    if (ref.compareAndSet(scope, null)) break
                    if (ref.get() != scope) break
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
