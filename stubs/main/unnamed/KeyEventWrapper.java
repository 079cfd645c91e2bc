// Stand-in for Compose's KeyEvent (androidx.compose.ui.input.key.KeyEvent): wraps the Android event.
package unnamed;

public class KeyEventWrapper {
    public final android.view.KeyEvent nativeEvent;
    public KeyEventWrapper(android.view.KeyEvent nativeEvent) { this.nativeEvent = nativeEvent; }
}
