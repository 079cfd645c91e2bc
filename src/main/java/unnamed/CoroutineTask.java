/*
 * A suspend lambda whose body is picked by kind: 5 loads the installed-app listing, and any other
 * kind connects the purchase client. invoke makes a fresh copy through create, carrying target,
 * owner and kind over, then runs that copy's body with Unit. Neither branch suspends here, so the
 * call returns Unit once the work is done.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies picked by kind: 5 reloads the store listings, 10 connects the purchase client (which reports the
 * purchases already owned). target is the object the body works on.
 */
public final class CoroutineTask extends SuspendLambda implements Function2 {
    public final Object target;
    public final Object owner;
    public final byte kind;

    public CoroutineTask(PurchaseClient client, MainViewModel controller, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = client;
        this.owner = controller;
        this.kind = kind;
    }

    public CoroutineTask(ListingRepository listings, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = listings;
        this.owner = null;
        this.kind = kind;
    }

    /**
     * Used only by create, which copies owner over as it is, null included.
     */
    private CoroutineTask(Object target, Object owner, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoroutineTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new CoroutineTask(this.target, this.owner, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed to the resumption is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 5:
                ((ListingRepository) this.target).load();
                return Unit.INSTANCE;
            // Every kind other than 5 casts target to PurchaseClient, so such tasks must be built
            // with the client constructor.
            default:
                ((PurchaseClient) this.target).connect();
                return Unit.INSTANCE;
        }
    }
}
