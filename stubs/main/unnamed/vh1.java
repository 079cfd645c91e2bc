// Stand-in for Rows (Row measure policy) under the Kotlin side's obfuscated name.
package unnamed;

public final class vh1 {
    public static RowPolicy a(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return Rows.measurePolicy(arrangement, (VerticalAlign) alignment, composer, changed);
    }
}
