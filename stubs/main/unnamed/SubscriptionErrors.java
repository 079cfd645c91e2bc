// Stand-in for Compose's throwIllegalStateException (snapshot flow).
package unnamed;

public class SubscriptionErrors {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
