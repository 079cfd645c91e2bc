// Stand-in for Compose's TextRange(start, end) (obfuscated): start in the high 32 bits, end in the low.
package unnamed;

public class el1 {
    public static long a(int start, int end) { return ((long) start << 32) | (end & 0xffffffffL); }
}
