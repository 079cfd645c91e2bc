package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

/**
 * One class serves two bodies picked by variant: 0 reads the "ever_connected" preference, any
 * other value waits for the controller queue to drain.
 */
public final class EverConnectedLambda extends SuspendLambda implements EffectCallback {
    public Object receiver;
    public final byte variant;
    public final AnalyticsTracker controller;

    public EverConnectedLambda(AnalyticsTracker controller, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        byte kind = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        switch (kind) {
            case 0:
                ((EverConnectedLambda) p(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((EverConnectedLambda) p(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        byte kind = this.variant;
        AnalyticsTracker controller = this.controller;
        switch (kind) {
            case 0:
                EverConnectedLambda first = new EverConnectedLambda(controller, continuation, (byte) 0);
                first.receiver = receiver;
                return first;
            default:
                EverConnectedLambda second = new EverConnectedLambda(controller, continuation, (byte) 1);
                second.receiver = receiver;
                return second;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AnalyticsTracker controller = this.controller;
        CoroutineScope scope = (CoroutineScope) this.receiver;
        switch (kind) {
            case 0:
                en.N(result);
                KeyStore2 store = controller.store;
                // Failures while reading the stored flag are ignored.
                try {
                    // The store is loaded before its preferences field is cast and read.
                    store.ensureLoaded();
                    ((SharedPreferences) store.preferences).getBoolean("ever_connected", false);
                } catch (Throwable ignored) {
                }
                return unit;
            default:
                en.N(result);
                // Any throwable from waiting is swallowed, so this body always returns unit.
                try {
                    controller.waitForQueueDrain();
                } catch (Throwable ignored) {
                }
                return unit;
        }
    }
}
