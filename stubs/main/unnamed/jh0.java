// Stand-in for a pair of values under one renamed class (a regex match: matcher and input; a lambda's two captures; an attestation's token and key chain), as kind says.
package unnamed;

public class jh0 {
    public final Object g, h;
    public final byte kind;
    public jh0(Object g, Object h, byte kind) { this.g = g; this.h = h; this.kind = kind; }
}
