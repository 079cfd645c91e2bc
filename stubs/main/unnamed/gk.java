// Stand-in for the lock object a ViewModelProvider synchronizes on (obfuscated gk; kind byte as built).
package unnamed;

public final class gk {
    public final byte kind;

    public gk(byte kind) { this.kind = kind; }
}
