// Stand-in for Compose's throwIllegalArgumentException (geometry).
package unnamed;

public class GeometryErrors {
    public static void fail(String message) { throw new IllegalArgumentException(message); }
}
