// Stand-in for kotlin's emptyMap() under an obfuscated name.
package unnamed;

public final class f50 {
    public static final java.util.Map<Object, Object> f = java.util.Collections.emptyMap();
}
