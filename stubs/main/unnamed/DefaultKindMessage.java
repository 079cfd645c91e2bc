// Stand-in for a generated protobuf-lite message class (no fields called): its default instance.
package unnamed;

public final class DefaultKindMessage extends ProtoMessage {
    static final DefaultKindMessage DEFAULT = registerDefault(new DefaultKindMessage());

    public static DefaultKindMessage getDefault() { return DEFAULT; }
}
