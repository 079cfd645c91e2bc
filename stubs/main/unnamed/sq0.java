// Stand-in for Compose's linear FontScaleConverter.
package unnamed;

public class sq0 {
    final float fontScale;

    public sq0(float fontScale) { this.fontScale = fontScale; }
}
