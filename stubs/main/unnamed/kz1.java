// Stand-in for Compose's TextRange helpers (obfuscated): c collapsed, e max.
package unnamed;

public class kz1 {
    public static boolean c(long range) { return (int) (range >> 32) == (int) range; }

    public static int e(long range) { return Math.max((int) (range >> 32), (int) range); }
}
