// Stand-in for kotlinx-coroutines' StateFlowImpl (obfuscated kr1): a MutableStateFlow with its renamed
// updateState (j) and compareAndSet (h); hands on to a real kotlinx MutableStateFlow.
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public class kr1 {
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> flow;

    public kr1(Object initial) { flow = StateFlowKt.MutableStateFlow(initial); }

    public Object getValue() { return flow.getValue(); }

    /** expected null sets the value unconditionally. */
    public boolean j(Object expected, Object value) {
        if (expected != null) return flow.compareAndSet(expected, value);
        flow.setValue(value);
        return true;
    }

    public boolean h(Object expected, Object value) { return flow.compareAndSet(expected, value); }
}
