// Stand-in for Compose's MeasurePolicy (androidx.compose.ui.layout).
package unnamed;

public class ou0 {
}
