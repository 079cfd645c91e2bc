// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: built from a message's default instance.
package unnamed;

public class MessageBuilder {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }
}
