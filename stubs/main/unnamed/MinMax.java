// Stand-in for Compose's IntrinsicMinMax (androidx.compose.ui.layout).
package unnamed;

public enum MinMax { Min, Max }
