// Stand-in for Compose's Density under an obfuscated name (M = a TextUnit in sp to dp).
package unnamed;

public class xy {
    public final float density, fontScale;

    public xy(float density, float fontScale) { this.density = density; this.fontScale = fontScale; }

    public float M(long size) { return ComposeNodes.spValue(size) * fontScale; }
}
