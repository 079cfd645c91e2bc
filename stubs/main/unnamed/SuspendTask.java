// Stand-in for kotlin's SuspendLambda under another renamed name (see SuspendLambda).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendTask extends SuspendLambda {
    public SuspendTask(int arity, Continuation completion) { super(arity, completion); }

    @Override
    public Continuation create(Continuation completion, Object value) { return super.create(completion, value); }
}
