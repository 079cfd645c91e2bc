// Stand-in for a Compose shape value (androidx.compose.ui.graphics.Shape).
package unnamed;

public class ShapeSpec {
}
