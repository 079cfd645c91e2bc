package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ValueConsumer(val sourceState: MutableValue<Any?>, val wrapLatest: Boolean, val callback: Emitter?, continuation: Continuation<*>?) : SuspendBlock(2, continuation), EffectCallback {

    var state: MutableValue<Any?>? = null
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<*>, scope) as ValueConsumer).invokeSuspend(Unit)
    }

    /**
     * data, the scope, is not stored because this coroutine never uses it.
     */
    override fun create(value: Continuation<*>?, data: Any?): Continuation<*> {
        val coroutine = ValueConsumer(sourceState, wrapLatest, callback, value)
        return coroutine
    }

    override fun invokeSuspend(temp: Any?): Any? {
        if  (resumed) {
            val context2 = state!!
            ResultChecks.throwOnFailure(temp)
            context2.value = null
        }
        else {
            ResultChecks.throwOnFailure(temp)
            val context2 = sourceState
            val it = context2.value as PendingEntry?
            if (it != null) {
                // wrapLatest only picks the wrapper; the same pending entry goes into both.
                val entry: ValueEntry = if (wrapLatest) LatestEntry(it) else ImmediateEntry(it)
                val emitter = callback
                if (emitter != null) {
                    // This is kept so the resumed branch can clear the same source once accept
                    // completes.
                    state = context2
                    resumed = true

                    val emitCallback = emitter.accept(entry, this)
                    if (emitCallback == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The value is cleared even when there is no callback, so the pending entry is
                // dropped rather than kept.
                context2.value = null
            }
        }
        return Unit
    }
}
