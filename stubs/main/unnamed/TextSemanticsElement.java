// Stand-in for a text's semantics modifier element: the block's description goes on the view.
package unnamed;

public class TextSemanticsElement extends UiModifier {
    final Object block;

    public TextSemanticsElement(Object block) { this.block = block; }

    @Override void applyTo(ViewLook look) { look.description = SemanticsProps.describe(block, look.description); }
}
