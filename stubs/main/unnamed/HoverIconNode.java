// Stand-in for a Compose table entry joining two keys (PointerIconTable).
package unnamed;

public class HoverIconNode {
    public final LayoutNode from, to;
    public final int kind;
    public HoverIconNode(LayoutNode from, LayoutNode to, int kind) { this.from = from; this.to = to; this.kind = kind; }
}
