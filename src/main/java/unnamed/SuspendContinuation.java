package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final CoroutineOwner owner;
    public int label;
    public Object result;

    public SuspendContinuation(CoroutineOwner coroutineOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so that execute, given this continuation, can read the resumed value.
        result = obj;
        // sign bit marks this call as a resumption
        label |= 0x80000000;
        return owner.execute(0L, null, this);
    }
}
