// Stand-in for the suspend lambda that runs emitTimedValueCoroutine (EmitTimedValueCoroutine.kt) as a kotlinx-coroutines block.
package unnamed;

/**
 * Calls emitTimedValueCoroutine with the held values, but passes null where the stored callback
 * would go.
 */
public class EmitTimedValueCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScopeHolder holder;
    public final long time;
    public final ScopeOwner owner;
    public final TimedValueCallback callback;
    public EmitTimedValueCoroutine(ScopeHolder holder, long time, ScopeOwner owner, TimedValueCallback callback, Object continuation) {
        this.holder = holder; this.time = time; this.owner = owner; this.callback = callback;
    }
    public Object invoke(Object scope, Object continuation) {
        return EmitTimedValueCoroutineKt.emitTimedValueCoroutine(holder, time, owner, null, (kotlin.coroutines.Continuation) continuation);
    }
}
