// Stand-in for Compose's ColorFilter (androidx.compose.ui.graphics): wraps android.graphics.ColorFilter.
package unnamed;

public class ComposeColorFilter {
    public final android.graphics.ColorFilter nativeFilter;
    public ComposeColorFilter(android.graphics.ColorFilter nativeFilter) { this.nativeFilter = nativeFilter; }
}
