// Stand-in for Compose's node emitter (androidx.compose.runtime): j ends a node.
package unnamed;

public class uc {
    public void j() {}
}
