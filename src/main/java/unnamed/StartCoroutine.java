/*
 * Runs a suspend lambda as an explicit state machine. invoke builds a fresh instance through
 * create and runs invokeSuspend. At label 0 it calls the manager's verifyBlockedNetwork. If that
 * suspends, the coroutine is later resumed at label 1, which only checks the result. kind is
 * copied into each new instance.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies picked by kind. Kind 1 runs the blocked-network check that MainActivity.onStart arms through
 * pendingBlockCheck.
 */
public final class StartCoroutine extends SuspendLambda implements Function2 {
    public final MainViewModel manager;
    public final byte kind;
    public int label;

    public StartCoroutine(MainViewModel manager, Continuation continuation, byte kind) {
        super(2, continuation);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation gets a new instance, whose label starts at 0, so the check always begins
        // from the first state.
        return ((StartCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new StartCoroutine(this.manager, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label moves to 1 before the call, so a resume after suspension enters case 1
                // instead of calling the check again.
                this.label = 1;
                Object checked = this.manager.verifyBlockedNetwork(this);
                if (checked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return checked;
                }
                return Unit.INSTANCE;
            case 1:
                // A failure delivered on resumption is rethrown here.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
