// Stand-in for Compose's per-context cache of the animator duration scale state (androidx.compose.ui.platform).
package unnamed;

public final class DurationScaleCache {
    public static final ContextMap CACHE = new ContextMap();
}
