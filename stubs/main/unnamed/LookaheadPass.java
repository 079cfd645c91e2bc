// Stand-in for Compose's LookaheadPassDelegate (androidx.compose.ui.node).
package unnamed;

public class LookaheadPass {
    public void invalidate() {}
}
