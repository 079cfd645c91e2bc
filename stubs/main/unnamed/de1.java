// Stand-in for Compose's RecomposeScope (androidx.compose.runtime): d is the block that recomposes it.
package unnamed;

public class de1 {
    public Object d;
}
