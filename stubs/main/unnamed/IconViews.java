// Stand-in for Compose Material's Icon: an image node with the painter's drawable, tint and description.
package unnamed;

public final class IconViews {
    public static void icon(ImagePainter painter, Object description, UiModifier modifier, long tint, UiComposer composer,
                            int changed, int defaults) {
        ImageNode node = (ImageNode) ComposeNodes.emit(composer, new NodeConstructor(NodeConstructor.IMAGE), modifier);
        node.painter = painter;
        node.description = (String) description;
        node.tint = tint;
    }
}
