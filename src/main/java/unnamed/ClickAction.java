package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The main activity's screen switches over a remembered boolean: kinds 4 (settings), 9 (servers),
 * 10 (dialog) and 11 (routes) close a screen, 5 (routes), 6 (servers), 7 (dialog) and 8 (settings)
 * open one. Any other kind reads the flag.
 */
public final class ClickAction implements Function0 {
    public final BoolState state;
    public final byte kind;

    public ClickAction(BoolState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    public final Object perform() {
        switch (this.kind) {
            case 4:
            case 9:
            case 10:
            case 11:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
            case 6:
            case 7:
            case 8:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                return this.state.getValue();
        }
    }

    @Override
    public final Object invoke() {
        return perform();
    }
}
