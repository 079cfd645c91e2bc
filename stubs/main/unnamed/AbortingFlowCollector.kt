// Stand-in for kotlinx-coroutines' FlowCollector, renamed, with the abort exception that first {} throws to stop
// collecting (abortException = AbortFlowException); a10 is the Flow it collects.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

typealias a10 = Flow<Any?>

interface AbortingFlowCollector : FlowCollector<Any?> {
    fun abortException(owner: Any): Throwable = CancellationException("Flow was aborted, no more elements needed")
}
