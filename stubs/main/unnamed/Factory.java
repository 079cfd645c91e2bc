// Stand-in for a protobuf-lite default-instance factory picked by kind (the message class's kind), renamed.
package unnamed;

public final class Factory {
    public final byte kind;

    public Factory(byte kind) { this.kind = kind; }
}
