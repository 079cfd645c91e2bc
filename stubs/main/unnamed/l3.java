// Stand-in for renamed statics (obfuscated l3): n = CompositeHashes.apply; h and e = string concatenation.
package unnamed;

public final class l3 {
    public static void n(int hash, UiComposer composer, Object setter, UiComposer sameComposer) {
        CompositeHashes.apply(hash, composer, (NodeSetter) setter, sameComposer);
    }

    public static String h(String a, String b, String c) { return a + b + c; }

    public static String e(String a, int b) { return a + b; }
}
