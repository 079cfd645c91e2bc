// Stand-in for Compose's PointerType.toString (androidx.compose.ui.input.pointer.PointerType).
package unnamed;

public final class PointerTypes {
    public static String nameOf(int type) {
        switch (type) { case 1: return "Touch"; case 2: return "Mouse"; case 3: return "Stylus"; case 4: return "Eraser"; default: return "Unknown"; }
    }
}
