// Stand-in for Compose's TextRange equality (a packed range value), renamed.
package unnamed;

public final class SessionComparator {
    public static boolean rangesEqual(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
