package unnamed;

/** Writes a selected index (the routes screen's tab) into its state. */
public final class IntProvider implements ValueCallback {
    public final IntState state;
    public final byte kind;

    public IntProvider(IntState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
