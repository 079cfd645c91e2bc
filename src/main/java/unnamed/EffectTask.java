// The compiled effect coroutines of the screens: kind 2 runs the location card's suspend callback
// (the latency probe) while the card is expanded, relaunched on each toggle; kind 4 would collect the button's
// press interactions, of which the plain renderer sends none.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class EffectTask extends SuspendLambda implements Function2 {
    final Object source, state;
    final byte kind;
    int label;

    public EffectTask(Object source, Object state, Object completion, byte kind) {
        super(2, (Continuation) completion);
        this.source = source;
        this.state = state;
        this.kind = kind;
    }

    @Override public Continuation create(Continuation completion, Object value) { return new EffectTask(source, state, completion, kind); }

    @Override public Object invoke(Object scope, Object completion) {
        return ((EffectTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (kind == 2 && label == 0) {
            label = 1;
            if (Boolean.TRUE.equals(((StateValue) state).getValue())) {
                Object outcome = ((kotlin.jvm.functions.Function1) source).invoke(this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
