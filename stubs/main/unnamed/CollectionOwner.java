// Stand-in for Compose's ContentInViewNode (androidx.compose.foundation.gestures): brings requested bounds into view.
// Android's own views scroll in the plain renderer, so every rect counts as visible and nothing moves.
package unnamed;

public class CollectionOwner {
    public long containerSize;
    public RequestQueue requests;
    public boolean trackingFocused;
    public kotlin.jvm.functions.Function0 focusedRect;
    public long currentSize() { return containerSize; }
    public static boolean isVisible(CollectionOwner owner, Bounds bounds, int unused1, int unused2, int mask) { return true; }
    public Object computeTarget(ScrollAnimation animation, long offset) { return 0f; }
    public long relocationOffset(Bounds bounds, long containerSize, long unused) { return 0L; }
}
