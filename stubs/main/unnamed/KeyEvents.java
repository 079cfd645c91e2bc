// Stand-in for Compose's KeyEvent.isShiftPressed/metaState helpers (androidx.compose.ui.input.key).
package unnamed;

public final class KeyEvents {
    public static int metaState(android.view.KeyEvent event) { return event.getMetaState(); }
}
