package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CancelableBlock : suspend (CoroutineScope) -> Any? {

    private val owner: HandleOwner
    private val slot: GuardedSlot
    private val callback: Callback

    constructor(
        handle: HandleOwner,
        holder: GuardedSlot,
        cb: Callback
    ) {
        this.owner = handle
        this.slot = holder
        this.callback = cb
    }

    override suspend fun invoke(token: CoroutineScope): Any? {
        val scope = CancelableScope(
            source = this.owner,
            coil = token.coroutineContext[CompositionLocals.Key]!! as Job
        )
        // The scope is installed before the mutex is taken, so it is visible even while this call
        // waits for the lock.
        this.slot.install(scope)
        val mutex = this.slot.mutex
        mutex.lock()
        try {
            val atomic = this.slot.ref
            try {
                return this.callback.invoke()
            } finally {
                // Clear the slot only if it still holds this scope.
                while (true) {
                    // The slot is cleared only while it still holds this scope. A scope installed
                    // by another call is left in place.
                    if (atomic.compareAndSet(scope, null)) break
                    if (atomic.get() != scope) break
                }
            }
        } finally {
            // The mutex is released only after the slot has been cleared.
            mutex.unlock(null)
        }
    }
}
