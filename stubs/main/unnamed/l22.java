// Stand-in for a grab-bag of renamed kotlin/Compose statics (obfuscated l22): E = the Float converter, t = the
// "no value yet" marker.
package unnamed;

public final class l22 {
    public static final Object E = "Float";
    public static final Object t = new bd("NO_VALUE", (byte) 24);
}
