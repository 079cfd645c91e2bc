/*
 * Runs one of two short coroutine bodies against an AnalyticsTracker. invoke first calls create,
 * which makes a fresh instance with the same variant and stores the scope as receiver. It then
 * runs that copy's invokeSuspend with Unit and returns Unit. Neither body suspends, and each
 * swallows any failure of its work, so the call ends with Unit unless the incoming result is a
 * failure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two bodies picked by variant: 0 reads the "ever_connected" preference, any
 * other value waits for the analytics queue to drain.
 */
public final class EverConnectedLambda extends SuspendLambda implements Function2 {
    /**
     * Set by create to the scope; neither body reads it.
     */
    public Object receiver;
    public final byte variant;
    public final AnalyticsTracker tracker;

    public EverConnectedLambda(AnalyticsTracker tracker, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        // Both branches are identical, because the variant is carried into the copy made by
        // create.
        switch (this.variant) {
            case 0:
                ((EverConnectedLambda) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((EverConnectedLambda) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        switch (this.variant) {
            case 0:
                EverConnectedLambda first = new EverConnectedLambda(this.tracker, continuation, (byte) 0);
                first.receiver = receiver;
                return first;
            default:
                // Any non-zero variant becomes 1 in the copy.
                EverConnectedLambda second = new EverConnectedLambda(this.tracker, continuation, (byte) 1);
                second.receiver = receiver;
                return second;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows when the incoming result holds a failure, before any
                // store access.
                kotlin.ResultKt.throwOnFailure(result);
                KeyStore2 store = this.tracker.store;
                // Failures while reading the stored flag are ignored.
                try {
                    // The store is loaded before its preferences field is read.
                    store.ensureLoaded();
                    // The value read is discarded, so this body's only lasting effect is loading
                    // the store.
                    store.preferences.getBoolean("ever_connected", false);
                } catch (Throwable ignored) {
                }
                return unit;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    // Exceptions while waiting are swallowed, so this body always ends with Unit.
                    this.tracker.waitForQueueDrain();
                } catch (Throwable ignored) {
                }
                return unit;
        }
    }
}
