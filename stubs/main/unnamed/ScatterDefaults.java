// Stand-in for Compose's ScatterMap defaults (androidx.collection.ScatterMapKt.EmptyGroup).
package unnamed;

public final class ScatterDefaults {
    public static final long[] emptyGroup = {0x8080808080808080L};
}
