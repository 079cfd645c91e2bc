// Stand-in for a text's semantics modifier element (obfuscated jn): the block's description goes on the view.
package unnamed;

public class jn extends UiModifier {
    final Object block;

    public jn(Object block) { this.block = block; }

    @Override void applyTo(ViewLook look) { look.description = SemanticsProps.describe(block, look.description); }
}
