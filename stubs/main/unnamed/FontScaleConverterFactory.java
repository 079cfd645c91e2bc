// Stand-in for Compose's FontScaleConverterFactory lookup: no non-linear table is kept, so none is found.
package unnamed;

public final class FontScaleConverterFactory {
    public static Object forScale(float fontScale) { return null; }
}
