// Stand-in for Compose's RowColumnImpl helpers: the row/column parent data of an intrinsic measurable
// (getRowColumnParentData) and the weight it gives (getWeight).
package unnamed;

public final class RowColumnImpl {
    // The parent data of a measurable: the plain renderer attaches none to intrinsic measurables.
    public static Object getRowColumnParentData(IntrinsicMeasurable measurable) { return null; }

    // The weight in a row/column parent data; none means unweighted (0).
    public static float getWeight(Object parentData) { return parentData instanceof WeightModifier ? ((WeightModifier) parentData).weight : 0f; }
}
