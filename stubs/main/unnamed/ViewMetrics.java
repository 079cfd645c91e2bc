// Stand-in for Compose's density of a view (androidx.compose.ui.platform).
package unnamed;

public final class ViewMetrics {
    public static Density fromView(android.view.View view) { return new Density(view.getResources().getDisplayMetrics().density); }
}
