// Stand-in for Compose's MeasureScope (androidx.compose.ui.layout).
package unnamed;

public class LayoutScope implements DensityScope {
    public float density = 1f;
    public int roundToPx(float value) { return Math.round(value * density); }
}
