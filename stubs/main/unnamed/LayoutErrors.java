// Stand-in for Compose's throwIllegalStateException (layout).
package unnamed;

public class LayoutErrors {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
