// Stand-in for Compose's MeasureResult size (androidx.compose.ui.layout).
package unnamed;

public interface MeasureOutcome {
    int getWidth();
    int getHeight();
}
