// Stand-in for Compose's PathNode (androidx.compose.ui.graphics.vector): a path command; the int tells its kind (1 quad, 2 curve).
package unnamed;

public abstract class PathSegment {
    public final int kind;
    public PathSegment(int kind) { this.kind = kind; }
}
