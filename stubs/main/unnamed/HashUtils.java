// Stand-in for the hashCode step of Kotlin data classes (result = (result + field.hashCode()) * 31), renamed.
package unnamed;

/**
 * Adds before multiplying, unlike Kotlin's result * 31 + h: for hash 1 and true, (1 + 1231) * 31 =
 * 38192.
 */
public final class HashUtils {
    public static int combine(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }

    public static int combine(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    public static int mix(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }

    public static int mixLong(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    public static int mixBoolean(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
}
