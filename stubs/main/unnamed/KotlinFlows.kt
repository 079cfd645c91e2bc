// Stand-ins for kotlinx-coroutines flow, channel and sequence pieces that the Kotlin side names otherwise:
// ValueFlow/ValueCollector are Flow/FlowCollector; SafeValueCollector is the collector a flow body emits into
// (kotlinx's SafeCollector); PollChannel polls a channel without suspending; DrainSequence is the sequence body
// that yields each polled item; SuspendGate is a suspension to wait on; HandlerTask runs a decompiled suspend
// lambda as a withContext block; CancelableScope is a MutatorMutex mutator (its owner and job).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias ValueFlow = Flow<Any?>
typealias ValueCollector = FlowCollector<Any?>

class SafeValueCollector(private val collector: FlowCollector<Any?>, val context: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    // The real one drops its intercepted continuation here; this one holds none.
    fun releaseIntercepted() {}
}

class PollChannel<T>(private val channel: ReceiveChannel<T>, kind: Int) : () -> T? {
    override fun invoke(): T? = channel.tryReceive().getOrNull()
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T : Any> DrainSequence(poll: () -> T?, continuation: Continuation<*>?): suspend SequenceScope<T>.() -> Unit = {
    while (true) yield(poll() ?: break)
}

interface SuspendGate {
    suspend fun await()
}

class HandlerTask(val handler: Any?, val task: Any?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { completion -> (task as Function2<Any?, Any?, Any?>).invoke(scope, completion) }
}

class CancelableScope(val source: Any?, val coil: Job)
