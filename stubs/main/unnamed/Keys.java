// Stand-in for Compose modifier-local keys (androidx.compose.ui.modifier.ModifierLocal).
package unnamed;

public final class Keys {
    public static final Object KEY = new Object();
    public static final Object BOUNDS = new Object();
}
