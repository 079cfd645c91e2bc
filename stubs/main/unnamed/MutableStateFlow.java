// Stand-in for kotlinx-coroutines' MutableStateFlow (StateFlowImpl) with its renamed update helper: hands on to a
// real kotlinx MutableStateFlow.
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFlow implements kotlinx.coroutines.flow.MutableStateFlow<Object> {
    private final kotlinx.coroutines.flow.MutableStateFlow<Object> flow;

    public MutableStateFlow(Object initial) { flow = StateFlowKt.MutableStateFlow(initial); }

    // expected null sets the value unconditionally, as StateFlowImpl.updateState(null, value) does.
    public boolean updateState(Object expected, Object value) {
        if (expected != null) return flow.compareAndSet(expected, value);
        flow.setValue(value);
        return true;
    }

    @Override public Object getValue() { return flow.getValue(); }
    @Override public void setValue(Object value) { flow.setValue(value); }
    @Override public boolean compareAndSet(Object expect, Object update) { return flow.compareAndSet(expect, update); }
    @Override public StateFlow<Integer> getSubscriptionCount() { return flow.getSubscriptionCount(); }
    @Override public Object emit(Object value, Continuation<? super kotlin.Unit> completion) { return flow.emit(value, completion); }
    @Override public boolean tryEmit(Object value) { return flow.tryEmit(value); }
    @Override public void resetReplayCache() { flow.resetReplayCache(); }
    @Override public List<Object> getReplayCache() { return flow.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation completion) { return flow.collect(collector, completion); }
}
