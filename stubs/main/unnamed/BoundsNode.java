// Stand-in for a Compose modifier node that keeps the bounds it reads from its scope.
package unnamed;

public class BoundsNode extends ModifierNode {
    public Rect2 rect;
    public Bounds bounds;
}
