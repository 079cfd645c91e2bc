// Stand-in for Compose UI's ComposeUiNode.Constructor: the factory of layout nodes.
package unnamed;

public final class LayoutNodeFactory {
    public static final NodeConstructor constructor = new NodeConstructor(NodeConstructor.LAYOUT);
}
