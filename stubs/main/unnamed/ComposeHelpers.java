// Stand-in for Compose runtime helpers: tracing (a no-op here) and the depth order of layout nodes.
package unnamed;

import java.util.Comparator;

public class ComposeHelpers {
    public static final Comparator<Object> DEPTH_ORDER =
            (a, b) -> Integer.compare(System.identityHashCode(a), System.identityHashCode(b));

    public static void traceValue(int value, String name) {
    }
}
