// Stand-in for Compose's cursor Brush (androidx.compose.ui.graphics.Brush).
package unnamed;

public class CursorPaint {
}
