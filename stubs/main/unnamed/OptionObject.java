// Stand-in for a small androidx/Compose option object built with a kind byte (no members called).
package unnamed;

public final class OptionObject {
    public final byte kind;

    public OptionObject(byte kind) { this.kind = kind; }
}
