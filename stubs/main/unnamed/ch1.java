// Stand-in for ShapeUtils.rounded (RoundedCornerShape(dp)) under the Kotlin side's obfuscated name.
package unnamed;

public final class ch1 {
    public static RoundedShape a(float radiusDp) { return ShapeUtils.rounded(radiusDp); }
}
