package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The connect the system asks for (always-on VPN, restart after an update): the controller's own connect, waiting
 * for a network as the return of one does (no user tap to answer with an offline alert).
 */
public final class ConnectBlock implements Function2 {
    public final MainViewModel controller;
    public final Object completion;
    public final byte kind;

    public ConnectBlock(MainViewModel controller, Object completion, byte kind) {
        this.controller = controller;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return controller.autoConnect(false, (Continuation) continuation);
    }
}
