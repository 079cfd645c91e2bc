// Stand-in for kotlinx-coroutines' delay (DelayKt.delay) called with an explicit continuation, renamed.
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineDelays {
    public static Object delay(long millis, Continuation continuation) { return kotlinx.coroutines.DelayKt.delay(millis, continuation); }
}
