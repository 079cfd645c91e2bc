// Stand-in for Compose's linear FontScaleConverter.
package unnamed;

public class LinearFontScaleConverter {
    final float fontScale;

    public LinearFontScaleConverter(float fontScale) { this.fontScale = fontScale; }
}
