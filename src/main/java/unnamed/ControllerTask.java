package unnamed;

import kotlin.coroutines.Continuation;

/** While the server screen is open: the controller's location latency probing (ends when the screen's effect is cancelled). */
public final class ControllerTask implements EffectCallback {
    public final MainViewModel controller;
    public final Object completion;
    public final byte kind;

    public ControllerTask(MainViewModel controller, Object completion, byte kind) {
        this.controller = controller;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return controller.watchLocationLatency((Continuation) continuation);
    }
}
