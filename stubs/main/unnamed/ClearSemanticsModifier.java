// Stand-in for Compose's clearAndSetSemantics modifier: the view's description is cleared, then the block sets it.
package unnamed;

public class ClearSemanticsModifier extends UiModifier {
    final Object block;

    public ClearSemanticsModifier(Object block) { this.block = block; }

    @Override void applyTo(ViewLook look) {
        look.description = SemanticsProps.describe(block, null);
        look.view.setImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
