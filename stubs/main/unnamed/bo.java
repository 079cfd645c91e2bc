// Stand-in for kotlin's collectionSizeOrDefault(10) under an obfuscated name.
package unnamed;

public final class bo {
    public static int R(java.util.List<?> items) { return items.size(); }
}
