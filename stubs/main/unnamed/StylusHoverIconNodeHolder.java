// Stand-in for Compose's hover-icon modifier node base (androidx.compose.ui.input.pointer.PointerHoverIconModifierNode).
package unnamed;

public abstract class StylusHoverIconNodeHolder extends ModifierNode {
    public PointerIconType icon;
    public PointerIconSpec spec;
    public StylusHoverIconNodeHolder(PointerIconType icon, PointerIconSpec spec) { this.icon = icon; this.spec = spec; }
    public abstract boolean isRelevantPointerType(int type);
    public abstract Object traverseKey();
}
