// Stand-in for kotlin's SuspendLambda of a two-argument suspend lambda, renamed (see SuspendLambda).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ScopedSuspendBlock extends SuspendLambda {
    public ScopedSuspendBlock(Continuation completion) { super(2, completion); }
}
