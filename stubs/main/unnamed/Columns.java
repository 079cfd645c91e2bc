// Stand-in for Compose's Column measure policy factory (columnMeasurePolicy).
package unnamed;

public final class Columns {
    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlign alignment, Object composer, int changed) {
        return new ColumnPolicy(alignment != null ? alignment.gravity : -1, arrangement != null ? arrangement.spacing : 0.0F);
    }
}
