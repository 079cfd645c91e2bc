// Stand-in for the hashCode step of Kotlin data classes for a nullable String field, renamed.
package unnamed;

public final class StringHashUtils {
    public static int mixString(int hash, int multiplier, String value) { return (hash + (value == null ? 0 : value.hashCode())) * multiplier; }
}
