// Stand-in for kotlinx-coroutines' FlowCollector, renamed, with the abort exception that first {} throws to stop
// collecting (abortException = AbortFlowException).
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

interface AbortingFlowCollector : FlowCollector<Any?> {
    fun abortException(owner: Any): Throwable = CancellationException("Flow was aborted, no more elements needed")
}
