// Stand-in for Compose's Density (androidx.compose.ui.unit): roundToPx.
package unnamed;

public class n81 {
    public float density = 1f;
    public int U(float dp) { return Math.round(dp * density); }
}
