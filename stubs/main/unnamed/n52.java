// Stand-in for Compose's Velocity value class (obfuscated n52): x and y packed in a long; a() boxes, j() unboxes.
package unnamed;

public final class n52 {
    final long packed;

    n52(long packed) { this.packed = packed; }

    public static n52 a(long packed) { return new n52(packed); }

    public long j() { return packed; }
}
