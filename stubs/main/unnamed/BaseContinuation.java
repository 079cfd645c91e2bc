// Stand-in for kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), renamed: the continuation of a
// suspend function's state machine; resume is the renamed invokeSuspend of some subclasses.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(Continuation completion) { super(completion); }

    @Override
    public Object invokeSuspend(Object result) { return resume(result); }

    public Object resume(Object result) { throw new UnsupportedOperationException("resume not overridden"); }
}
