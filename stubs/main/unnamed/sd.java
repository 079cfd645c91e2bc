// Stand-in for kotlin's setOfNotNull(vararg) under an obfuscated name.
package unnamed;

public final class sd {
    public static java.util.Set<String> e0(String[] values) { return kotlin.collections.SetsKt.setOfNotNull(values); }
}
