// Stand-in for Compose's PointerIcon defaults (androidx.compose.ui.input.pointer.PointerIcon.Companion).
package unnamed;

public final class PointerIconDefaults {
    public static final PointerIconType ICON = new PointerIconType(android.view.PointerIcon.TYPE_HANDWRITING);
}
