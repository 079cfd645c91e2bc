package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The purchase client's state callback to the controller (kind 0): a billing failure it reports is
 * shown as an error with its code.
 */
public final class ManagerCallback implements Function1 {
    public final MainViewModel owner;
    public final byte kind;

    public ManagerCallback(MainViewModel owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        if (error != null) {
            this.owner.setErrorState(new Unknown(String.valueOf(error)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
