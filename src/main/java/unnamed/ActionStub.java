package unnamed;

/** A one-argument callback that does nothing (a slot the screen offers but this build leaves unused). */
public final class ActionStub implements ValueCallback {
    public final byte kind;

    public ActionStub(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
