// Stand-in for a small androidx/Compose option object built with a kind byte (no members called).
package unnamed;

public final class PlatformObject {
    public final byte kind;

    public PlatformObject(byte kind) { this.kind = kind; }
}
