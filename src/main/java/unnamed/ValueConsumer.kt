/*
 * Hands a pending value from a mutable holder to an emitter once and then clears the holder. It
 * reads sourceState and wraps a non-null PendingEntry as a LatestEntry or an ImmediateEntry,
 * depending on wrapLatest. It then awaits callback.accept. If accept suspends, state keeps the
 * holder so the resumed call can clear it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ValueConsumer(val sourceState: MutableValue<Any?>, val wrapLatest: Boolean, val callback: Emitter?, continuation: Continuation<*>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    var state: MutableValue<Any?>? = null
    var resumed = false

    override fun invoke(scopeArg: Any?, completion: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        return (create(completion as Continuation<*>, scope) as ValueConsumer).invokeSuspend(Unit)
    }

    /**
     * The scope is not stored because this coroutine never uses it.
     */
    override fun create(completion: Continuation<*>?, scope: Any?): Continuation<*> {
        return ValueConsumer(sourceState, wrapLatest, callback, completion)
    }

    /**
     * Both paths end with the holder set to null, so the same entry is not delivered twice. A null
     * holder value leaves it untouched.
     */
    override fun invokeSuspend(result: Any?): Any? {
        if  (resumed) {
            val source = state!!
            ResultChecks.throwOnFailure(result)
            source.value = null
        }
        else {
            ResultChecks.throwOnFailure(result)
            val source = sourceState
            val pending = source.value as PendingEntry?
            if (pending != null) {
                val entry: ValueEntry = if (wrapLatest) LatestEntry(pending) else ImmediateEntry(pending)
                val emitter = callback
                // With no callback the entry is dropped, but the holder is still cleared.
                if (emitter != null) {
                    state = source
                    resumed = true

                    val outcome = emitter.accept(entry, this)
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                source.value = null
            }
        }
        return Unit
    }
}
