// Stand-in for Compose's KeyEvent.type (androidx.compose.ui.input.key): 1 up, 2 down, 0 unknown.
package unnamed;

public final class KeyEventTypes {
    public static int type(android.view.KeyEvent event) {
        switch (event.getAction()) { case android.view.KeyEvent.ACTION_DOWN: return 2; case android.view.KeyEvent.ACTION_UP: return 1; default: return 0; }
    }
}
