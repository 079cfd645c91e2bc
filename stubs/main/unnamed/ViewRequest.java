// Stand-in for Compose's bring-into-view request: the wanted bounds (a Function0) and the waiting continuation.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewRequest {
    public final Function0 bounds;
    public final kotlin.coroutines.Continuation continuation;

    public ViewRequest(Function0 bounds, kotlin.coroutines.Continuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
}
