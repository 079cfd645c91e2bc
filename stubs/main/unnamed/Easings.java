// Stand-in for Compose's LinearEasing.
package unnamed;

public final class Easings {
    public static final Object linear = "linear";
}
