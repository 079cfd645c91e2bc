// Stand-in for Compose's DefaultIntrinsicMeasurable (androidx.compose.ui.layout): a child answering intrinsic queries.
package unnamed;

public class IntrinsicMeasurableWrapper implements MeasurableItem {
    public final MeasurableItem measurable;
    public final MinMax minMax;
    public final WidthHeight widthHeight;
    public IntrinsicMeasurableWrapper(MeasurableItem measurable, MinMax minMax, WidthHeight widthHeight, byte kind) { this.measurable = measurable; this.minMax = minMax; this.widthHeight = widthHeight; }
}
