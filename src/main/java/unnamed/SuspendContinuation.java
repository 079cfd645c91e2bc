/*
 * A continuation that saves the value it is resumed with and then calls owner.execute again,
 * passing itself so execution continues from its stored label.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final CoroutineOwner owner;
    public int label;
    public Object result;

    public SuspendContinuation(CoroutineOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        label |= 0x80000000;
        return owner.execute(0L, null, this);
    }
}
