// Stand-in for kotlinx-coroutines' FlowCollector, renamed (n = emit), with the abort exception that first {}
// throws to stop collecting (a = AbortFlowException); a10 is the Flow it collects.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

typealias a10 = Flow<Any?>

interface g70 : FlowCollector<Any?> {
    suspend fun n(value: Any?)

    override suspend fun emit(value: Any?) = n(value)

    fun a(owner: Any): Throwable = CancellationException("Flow was aborted, no more elements needed")
}
