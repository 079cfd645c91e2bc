// Stand-in for Compose's composeImmediateRuntimeError.
package unnamed;

public class CompositionErrors {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
