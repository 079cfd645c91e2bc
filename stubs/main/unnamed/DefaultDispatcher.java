// Stand-in for a kotlinx-coroutines dispatcher seen as a plain coroutine context (CoroutineContext): hands every
// context operation on to the real dispatcher.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DefaultDispatcher implements CoroutineContext {
    private final CoroutineContext dispatcher;

    public DefaultDispatcher(CoroutineContext dispatcher) { this.dispatcher = dispatcher; }

    @Override public <E extends Element> E get(Key<E> key) { return dispatcher.get(key); }
    @Override public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return dispatcher.fold(initial, operation); }
    @Override public CoroutineContext plus(CoroutineContext context) { return dispatcher.plus(context); }
    @Override public CoroutineContext minusKey(Key<?> key) { return dispatcher.minusKey(key); }
}
