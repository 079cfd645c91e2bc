package unnamed;

import kotlin.jvm.functions.Function0;

/** Initial values of the activity's saved screen flags: kind 17 the selected tab (0), the others a hidden screen (false). */
public final class StateSupplier implements Function0 {
    public final byte kind;

    public StateSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 17 ? new IntState(0) : new BoolState(Boolean.FALSE);
    }
}
