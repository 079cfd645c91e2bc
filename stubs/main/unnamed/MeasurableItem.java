// Stand-in for Compose's Measurable (androidx.compose.ui.layout).
package unnamed;

public interface MeasurableItem {
}
