// Stand-in for Compose's PointerIcon (androidx.compose.ui.input.pointer.PointerIcon).
package unnamed;

/**
 * Has no type-based equals, unlike Compose's.
 */
public class PointerIconType {
    public final int type;
    public PointerIconType(int type) { this.type = type; }
    @Override public String toString() { return "PointerIcon(" + type + ")"; }
}
