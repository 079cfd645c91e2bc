// Stand-in for Compose runtime helpers: tracing (a no-op here), the depth order of layout nodes and the changed-flags
// update of a restarted group.
package unnamed;

import java.util.Comparator;

public class ComposeHelpers {
    public static final Comparator<Object> DEPTH_ORDER =
            (a, b) -> Integer.compare(System.identityHashCode(a), System.identityHashCode(b));

    public static void traceValue(int value, String name) {
    }

    /** The changed-flags update of a restarted group (updateChangedFlags): the stand-in composer re-runs groups whole, so the flags pass through unchanged. */
    public static int updateChangedFlags(int flags) { return flags; }
}
