package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StylusHoverIconModifierElement extends ModifierNodeElement {
    public final PointerIcon touchBoundsExpansion;

    public StylusHoverIconModifierElement(PointerIcon pointerIcon) {
        touchBoundsExpansion = pointerIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StylusHoverIconModifierElement)) {
            return false;
        }
        StylusHoverIconModifierElement stylusHoverIconModifierElement = (StylusHoverIconModifierElement) obj;
        PointerIconType pointerIconType = PointerIconDefaults.ICON;
        // Only touchBoundsExpansion can differ between instances, because the icon always comes
        // from PointerIconDefaults.ICON.
        if (!pointerIconType.equals(pointerIconType) || !Intrinsics.areEqual(touchBoundsExpansion, stylusHoverIconModifierElement.touchBoundsExpansion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base part is constant, so the hash varies only with touchBoundsExpansion, which
        // matches equals. A null value adds 0.
        int d = HashUtils.combine(1022 * 31, 31, false);
        PointerIcon pointerIcon = touchBoundsExpansion;
        return d + (pointerIcon == null ? 0 : pointerIcon.hashCode());
    }

    @Override
    public final ModifierNode create() {
        PointerIcon pointerIcon = touchBoundsExpansion;
        PointerIconType pointerIconType = PointerIconDefaults.ICON;
        return new StylusHoverIconModifierNode(pointerIconType, pointerIcon);
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        StylusHoverIconModifierNode stylusHoverIconModifierNode = (StylusHoverIconModifierNode) modifierNode;
        PointerIconType pointerIconType = PointerIconDefaults.ICON;
        // The icon is reassigned only when it differs, and shown again only while hovered, so an
        // unchanged update makes no showIcon call.
        if (!Intrinsics.areEqual(stylusHoverIconModifierNode.icon, pointerIconType)) {
            stylusHoverIconModifierNode.icon = pointerIconType;
            if (stylusHoverIconModifierNode.hovered) {
                stylusHoverIconModifierNode.showIcon();
            }
        }
        // Copied on every update, whether or not the icon changed.
        stylusHoverIconModifierNode.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public final String toString() {
        return "StylusHoverIconModifierElement(icon=" + PointerIconDefaults.ICON + ", overrideDescendants=false, touchBoundsExpansion=" + touchBoundsExpansion + ')';
    }
}
