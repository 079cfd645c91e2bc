// Stand-in for Compose's Row measure policy factory (rowMeasurePolicy).
package unnamed;

public final class Rows {
    public static RowPolicy measurePolicy(Object arrangement, VerticalAlign alignment, Object composer, int changed) {
        return new RowPolicy(alignment != null ? alignment.gravity : -1, arrangement instanceof VerticalArrangement ? ((VerticalArrangement) arrangement).spacing : 0.0F);
    }
}
