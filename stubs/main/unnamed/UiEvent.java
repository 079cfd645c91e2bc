// Stand-in for Compose's Canvas (androidx.compose.ui.graphics), renamed: wraps the Android canvas drawn on.
package unnamed;

public class UiEvent {
    public final android.graphics.Canvas canvas;

    public UiEvent(android.graphics.Canvas canvas) { this.canvas = canvas; }
}
