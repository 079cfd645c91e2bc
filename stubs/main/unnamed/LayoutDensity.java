// Stand-in for Compose's Density as a MeasureScope carries it (androidx.compose.ui.unit).
package unnamed;

public interface LayoutDensity {
}
