// Stand-in for a pair of values under one renamed class (a regex match: matcher and input; a lambda's two captures;
// an attestation's token and key chain), as kind says.
package unnamed;

public class ValuePair {
    public final Object first, second;
    public final byte kind;
    public ValuePair(Object first, Object second, byte kind) { this.first = first; this.second = second; this.kind = kind; }
}
