// Stand-in for Compose's KeyEvent.isShiftPressed/metaState and KeyEvent.key helpers (androidx.compose.ui.input.key).
package unnamed;

public final class KeyEvents {
    public static int metaState(android.view.KeyEvent event) { return event.getMetaState(); }

    /** KeyEvent.key: the Android key code as the key value (boxed, as KeyCodes' direction keys are). */
    public static Object key(android.view.KeyEvent event) { return (long) event.getKeyCode(); }
}
