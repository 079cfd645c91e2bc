// Stand-in for kotlinx-coroutines' ReadonlyStateFlow (what asStateFlow() returns): a read-only view of a StateFlow.
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ReadOnlyStateFlow implements StateFlow<Object> {
    private final StateFlow<Object> flow;

    public ReadOnlyStateFlow(StateFlow flow) { this.flow = flow; }

    @Override public Object getValue() { return flow.getValue(); }
    @Override public List<Object> getReplayCache() { return flow.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation completion) { return flow.collect(collector, completion); }
}
