// Stand-in for Compose's withSessionCancellingPrevious body (platform text input), renamed: the new session
// takes the place of the previous one and stays until the caller's coroutine is cancelled.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SessionSwitch implements Function2 {
    final Object initializer;
    final AtomicReference active;
    final Object session;

    public SessionSwitch(Object initializer, AtomicReference active, Object session, Void completion) {
        this.initializer = initializer;
        this.active = active;
        this.session = session;
    }

    @Override public Object invoke(Object scope, Object continuation) {
        active.set(session);
        return kotlinx.coroutines.DelayKt.awaitCancellation((Continuation) continuation);
    }
}
