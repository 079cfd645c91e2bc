// Stand-in for Compose's Key equality (obfuscated ok0.a).
package unnamed;

public final class ok0 {
    public static boolean a(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
