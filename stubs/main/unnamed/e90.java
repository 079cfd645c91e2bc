// Stand-in for Compose's FontScaleConverterFactory lookup: no non-linear table is kept, so none is found.
package unnamed;

public final class e90 {
    public static Object a(float fontScale) { return null; }
}
