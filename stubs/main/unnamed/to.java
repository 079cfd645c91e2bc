// Stand-in for Compose's ColorSpaces (obfuscated to): the spaces ComposeUtils.kt checks by id (c). Colours of the
// plain renderer are all sRGB (e, id 0), so the other ids are only distinct values above 15.
package unnamed;

public final class to {
    public final int c;

    to(int c) { this.c = c; }

    public static final to e = new to(0), s = new to(16), t = new to(17), u = new to(18), v = new to(19), w = new to(20), x = new to(21);
}
