// Stand-in for Compose's IntrinsicMeasurable (androidx.compose.ui.layout): the four intrinsic size queries. The
// names follow how RegexUtils pairs them (a row's main axis measured by the widths, a column's by the heights);
// nothing implements this, and the mirror naming (widths and heights swapped) would fit those callers as well.
package unnamed;

public interface IntrinsicMeasurable {
    int maxIntrinsicWidth(int height);
    int maxIntrinsicHeight(int width);
    int minIntrinsicHeight(int width);
    int minIntrinsicWidth(int height);
}
