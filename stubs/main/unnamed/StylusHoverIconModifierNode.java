// Stand-in for Compose's StylusHoverIconModifierNode (androidx.compose.ui.input.pointer): shows an icon while a stylus hovers.
package unnamed;

public class StylusHoverIconModifierNode extends ModifierNode {
    public PointerIconType icon;
    public PointerIcon touchBoundsExpansion;
    public boolean hovered;
    public StylusHoverIconModifierNode(PointerIconType icon, PointerIcon touchBoundsExpansion) { this.icon = icon; this.touchBoundsExpansion = touchBoundsExpansion; }
    public void showIcon() {}
}
