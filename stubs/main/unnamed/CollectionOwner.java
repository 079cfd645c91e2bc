// Stand-in for Compose's ContentInViewNode (androidx.compose.foundation.gestures): brings requested bounds into view.
// Android's own views scroll in the plain renderer, so every rect counts as visible and nothing moves. While its
// scroll animation runs (animationRunning) it scrolls scrollState, and the requests waiting for it are pendingRequests.
package unnamed;

public class CollectionOwner {
    public long containerSize;
    public RequestQueue requests;
    public boolean trackingFocused;
    public boolean animationRunning;
    public MutationTarget scrollState;
    public PendingRequests pendingRequests;
    public kotlin.jvm.functions.Function0 focusedRect;
    public long currentSize() { return containerSize; }
    public static boolean isVisible(CollectionOwner owner, Bounds bounds, int unused1, int unused2, int mask) { return true; }
    public Object computeTarget(ScrollAnimation animation, long offset) { return 0f; }
    public long relocationOffset(Bounds bounds, long containerSize, long unused) { return 0L; }

    /** Compose's BringIntoViewRequestPriorityQueue as the animation ends it: cancel all with a cause, or resume all. */
    public interface PendingRequests {
        void cancelAndRemoveAll(Throwable cause);

        void resumeAndRemoveAll();
    }
}
