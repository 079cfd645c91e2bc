// Stand-in for Compose's runtime error helper (androidx.compose.runtime.PreconditionsKt).
package unnamed;

public final class ComposeErrors {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
