package unnamed;

public final class DefaultInstance extends MessageBuilder {
    public DefaultInstance(byte b) {
        // Kinds 1, 2 and 5 have their own default; every other byte falls back to
        // DefaultKindMessage.
        super(b == 1 ? KindOneMessage.getDefault() :
                b == 2 ? KindTwoMessage.getDefault() :
                        b == 5 ? KindFiveMessage.getDefault() : DefaultKindMessage.getDefault());
    }

    public DefaultInstance(ProtoMessage message) {
        super(message);
    }
}
