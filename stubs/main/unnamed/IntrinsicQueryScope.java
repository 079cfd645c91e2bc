// Stand-in for Compose's IntrinsicMeasureScope (androidx.compose.ui.layout).
package unnamed;

public class IntrinsicQueryScope {
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public LayoutDirection getLayoutDirection() { return layoutDirection; }
}
