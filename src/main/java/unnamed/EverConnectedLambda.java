package unnamed;

import android.content.SharedPreferences;

/**
 * One class serves two bodies picked by variant: 0 reads the "ever_connected" preference, any
 * other value waits for the controller queue to drain.
 */
public final class EverConnectedLambda extends it1 implements na0 {
    public Object receiver;
    public final byte variant;
    public final ConnectionController controller;

    public EverConnectedLambda(ConnectionController controller, ot continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object g(Object scopeObject, Object continuationObject) {
        byte kind = this.variant;
        m32 unit = m32.a;
        bw scope = (bw) scopeObject;
        ot continuation = (ot) continuationObject;
        switch (kind) {
            case 0:
                ((EverConnectedLambda) p(continuation, scope)).r(unit);
                return unit;
            default:
                ((EverConnectedLambda) p(continuation, scope)).r(unit);
                return unit;
        }
    }

    @Override
    public final ot p(ot continuation, Object receiver) {
        byte kind = this.variant;
        ConnectionController controller = this.controller;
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
    public final Object r(Object result) {
        byte kind = this.variant;
        m32 unit = m32.a;
        ConnectionController controller = this.controller;
        bw scope = (bw) this.receiver;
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
