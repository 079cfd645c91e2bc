// Stand-in for Compose's error helpers (androidx.compose.runtime/ui PreconditionsKt): fail throws an
// IllegalStateException, throwIllegalArgument an IllegalArgumentException.
package unnamed;

public final class ComposeErrors {
    public static void fail(String message) { throw new IllegalStateException(message); }

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }
}
