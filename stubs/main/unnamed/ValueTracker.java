// Stand-in for Compose's Applier (androidx.compose.runtime), renamed: the node tree that change-list operations
// walk; track is the renamed down(node).
package unnamed;

public interface ValueTracker {
    void track(Object node);
}
