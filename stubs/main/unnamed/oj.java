// Stand-in for Compose's Color.Unspecified under an obfuscated name (oj.c): an icon keeps its own colours.
package unnamed;

public final class oj {
    public static final long c = 0L;
}
