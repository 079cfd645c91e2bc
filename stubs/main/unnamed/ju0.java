// Stand-in for Compose's IntrinsicMeasurable (androidx.compose.ui.layout): the four intrinsic size queries under renamed names.
package unnamed;

public interface ju0 {
    int Z(int size);
    int e(int size);
    int c0(int size);
    int P(int size);
}
