// Stand-in for Columns (Column measure policy) under the Kotlin side's obfuscated name.
package unnamed;

public final class zo {
    public static ColumnPolicy a(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return Columns.measurePolicy((VerticalArrangement) arrangement, (HorizontalAlign) alignment, composer, changed);
    }
}
