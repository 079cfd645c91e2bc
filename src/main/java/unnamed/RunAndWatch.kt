package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

// Emits the value of [action], then recomputes it each time the change signal
// arrives and emits it again whenever it differs from the last emitted value.
internal class RunAndWatch(
    private val action: ClickAction
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val managerHolder = ValueHolder(18, false)
        managerHolder.value = RetryState()
        // Capacity 1 keeps at most one pending change signal, so signals that arrive during one
        // recompute lead to a single further recompute.
        val watcher = Channel<Any>(1)
        try {
            var last = managerHolder.runScoped(watcher, action)
            collector.emit(last)
            watcher.receive()
            while (true) {
                val next = managerHolder.runScoped(watcher, action)
                // Results equal to the last emitted one are dropped, so collectors only see
                // changes.
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
                watcher.receive()
            }
        } catch (e: Throwable) {
            (managerHolder.value as ObserverManager?)?.unregister(watcher)
            val manager = managerHolder.value as ObserverManager?
            if (manager == null) {
                SubscriptionErrors.fail("Called dispose on a manager that has been disposed of")
            }
            // Runs on any Throwable, cancellation included: the watcher is unregistered and the
            // manager disposed before the exception is rethrown.
            manager!!.dispose()
            managerHolder.value = null
            throw e
        }
    }
}
