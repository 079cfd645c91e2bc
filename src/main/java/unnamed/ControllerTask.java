/*
 * A two-argument coroutine function for the server screen: invoking it with a scope and a
 * continuation runs the controller's location latency measurement as a suspend call and returns
 * that call's result, the suspension marker included.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** On opening the server screen: one round of the controller's location latency probing. */
public final class ControllerTask implements Function2 {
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
        return LocationsKt.measureLocations(controller, (Continuation) continuation);
    }
}
