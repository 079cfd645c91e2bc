// Stand-in for Compose's density wrapper (androidx.compose.ui.unit.Density(...)).
package unnamed;

public final class DensityMetrics {
    public static Object fromDensity(Object density) { return density; }
}
