package unnamed;

/**
 * Hover-icon element that accepts only pointer types 3 and 4 and reports a fixed key string for
 * traversal. The icon type and spec are passed to the base class.
 */
public final class StylusHoverIconElement extends StylusHoverIconNodeHolder {
    @Override
    public final boolean isRelevantPointerType(int pointerType) {
        return pointerType == 3 || pointerType == 4;
    }
    
    @Override
    public final Object traverseKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
    
    public StylusHoverIconElement(final PointerIconType pointerIconType, final PointerIconSpec pointerIcon) {
        super(pointerIconType, pointerIcon);
    }
}
