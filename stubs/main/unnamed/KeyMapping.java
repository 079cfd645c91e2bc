// Stand-in for Compose's KeyMapping (androidx.compose.foundation.text): maps a key event to a motion.
package unnamed;

public class KeyMapping {
    public LineMotion map(android.view.KeyEvent event) { return null; }
}
