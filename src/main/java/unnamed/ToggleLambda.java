// The location card's click (kind 0) and the picker's dismiss (kind 1): both flip the expanded flag.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ToggleLambda implements Function0 {
    final MutableStateValue state;
    final byte kind;

    public ToggleLambda(MutableStateValue state, byte kind) { this.state = state; this.kind = kind; }

    @Override public Object invoke() {
        state.setValue(!(Boolean) state.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
