// Stand-in for Compose's Density (androidx.compose.ui.unit): roundToPx.
package unnamed;

public interface DensityScope {
    int roundToPx(float value);
}
