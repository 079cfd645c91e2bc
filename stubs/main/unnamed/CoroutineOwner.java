// Stand-in for the owner of a decompiled suspend function whose state machine is SuspendContinuation, renamed.
package unnamed;

public interface CoroutineOwner {
    Object execute(long value, Object argument, kotlin.coroutines.Continuation continuation);
}
