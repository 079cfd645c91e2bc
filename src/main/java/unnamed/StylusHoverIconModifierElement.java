/*
 * A modifier element that pairs the fixed PointerIconDefaults.ICON with a PointerIcon passed in
 * and held as touchBoundsExpansion. create builds a StylusHoverIconModifierNode from both values,
 * while updateNode brings an existing node up to date. Equality and hashing follow
 * touchBoundsExpansion, which may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StylusHoverIconModifierElement extends ModifierNodeElement {
    public final PointerIcon touchBoundsExpansion;

    public StylusHoverIconModifierElement(PointerIcon pointerIcon) {
        touchBoundsExpansion = pointerIcon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StylusHoverIconModifierElement)) {
            return false;
        }
        StylusHoverIconModifierElement element = (StylusHoverIconModifierElement) other;
        PointerIconType icon = PointerIconDefaults.ICON;
        if (!icon.equals(icon) || !Intrinsics.areEqual(touchBoundsExpansion, element.touchBoundsExpansion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int base = HashUtils.combine(1022 * 31, 31, false);
        // A null touchBoundsExpansion adds 0 to the base hash.
        return base + (touchBoundsExpansion == null ? 0 : touchBoundsExpansion.hashCode());
    }

    @Override
    public final ModifierNode create() {
        return new StylusHoverIconModifierNode(PointerIconDefaults.ICON, touchBoundsExpansion);
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        StylusHoverIconModifierNode node = (StylusHoverIconModifierNode) modifierNode;
        PointerIconType icon = PointerIconDefaults.ICON;
        // The icon is reassigned only when it differs from the node's current one, and is shown
        // again only if the node is hovered; touchBoundsExpansion is overwritten on every update.
        if (!Intrinsics.areEqual(node.icon, icon)) {
            node.icon = icon;
            if (node.hovered) {
                node.showIcon();
            }
        }
        node.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public final String toString() {
        return "StylusHoverIconModifierElement(icon=" + PointerIconDefaults.ICON + ", overrideDescendants=false, touchBoundsExpansion=" + touchBoundsExpansion + ')';
    }
}
