/*
 * Wraps a MutableStateFlow created with the initial value. getValue reads the flow, and
 * updateState sets the new listing state on it.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A state flow cell of the listing. */
public final class StateCell {
    public final MutableStateFlow flow;

    public StateCell(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    public final Object getValue() {
        return flow.getValue();
    }

    public final void updateState(Object expected, ListingState value) {
        flow.setValue(value);
    }
}
