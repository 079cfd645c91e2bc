// Stand-in for Compose's pointer-input handler that holds the continuation a timeout resumes, renamed.
package unnamed;

public class TimeoutOwner {
    public kotlin.coroutines.Continuation<Object> pendingContinuation;
}
