// Stand-in for the wait-for-up block of Compose's tap detector in the given pointer pass.
package unnamed;

import kotlin.jvm.functions.Function2;

public class PassBlock implements Function2<Object, Object, Object> {
    public final Object pass;

    public PassBlock(Object pass, Object continuation, int arity) { this.pass = pass; }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return PointerEvents.awaitUp((ScopeOwner) scope, (PointerPhase) pass, continuation);
    }
}
