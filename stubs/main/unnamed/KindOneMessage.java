// Stand-in for a generated protobuf-lite message class (no fields called): its default instance.
package unnamed;

public final class KindOneMessage extends ProtoMessage {
    static final KindOneMessage DEFAULT = registerDefault(new KindOneMessage());

    public static KindOneMessage getDefault() { return DEFAULT; }
}
