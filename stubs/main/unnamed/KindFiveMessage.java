// Stand-in for a generated protobuf-lite message class (no fields called): its default instance.
package unnamed;

public final class KindFiveMessage extends ProtoMessage {
    static final KindFiveMessage DEFAULT = registerDefault(new KindFiveMessage());

    public static KindFiveMessage getDefault() { return DEFAULT; }
}
