// Stand-in for a generated protobuf-lite message class (no fields called): its default instance.
package unnamed;

public final class KindTwoMessage extends ProtoMessage {
    static final KindTwoMessage DEFAULT = registerDefault(new KindTwoMessage());

    public static KindTwoMessage getDefault() { return DEFAULT; }
}
