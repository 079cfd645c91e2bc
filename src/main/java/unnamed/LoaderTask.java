/*
 * Runs routes.syncRoutes() as a suspend lambda: invoke builds a fresh instance through create and
 * starts it, and invokeSuspend resumes it step by step, driven by label.
 */
package unnamed;

// Suspend lambda (kind 7 as built) launched on the route repository's scope: syncs the route rules with the
// backend (routes.syncRoutes()).

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class LoaderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String country;
    public final RouteRulesRepository routes;
    public final byte kind;
    /**
     * Step of the state machine: 0 before syncRoutes is called and 1 after, so a resumption only
     * returns Unit.
     */
    int label;

    public LoaderTask(String country, RouteRulesRepository routes, Continuation completion, byte kind) {
        super(2, completion);
        this.country = country;
        this.routes = routes;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LoaderTask(country, routes, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke runs a new instance, so label starts at 0 every time.
        return ((LoaderTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the call, so a resumption after suspension does not call syncRoutes
            // again.
            label = 1;
            Object outcome = routes.syncRoutes(this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        }
        return Unit.INSTANCE;
    }
}
