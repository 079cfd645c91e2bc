// Stand-in for Compose's Key values and comparison (androidx.compose.ui.input.key.Key): a key is its Android key code.
package unnamed;

public final class KeyMotions {
    public static final long KEY_LEFT = KeyCodes.of(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long KEY_RIGHT = KeyCodes.of(android.view.KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long KEY_HOME = KeyCodes.of(android.view.KeyEvent.KEYCODE_MOVE_HOME);
    public static final long KEY_END = KeyCodes.of(android.view.KeyEvent.KEYCODE_MOVE_END);
    public static final long KEY_BACKSPACE = KeyCodes.of(android.view.KeyEvent.KEYCODE_DEL);
    public static boolean matches(long key, long other) { return key == other; }
}
