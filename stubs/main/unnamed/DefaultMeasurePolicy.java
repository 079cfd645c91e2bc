// Stand-in for Compose's default layout measure policy holder (androidx.compose.ui.layout): INSTANCE is the policy.
package unnamed;

public final class DefaultMeasurePolicy {
    public static final LayoutPolicy INSTANCE = new LayoutPolicy();
}
