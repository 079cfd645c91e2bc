package unnamed;

public final class DefaultInstance extends MessageBuilder {
    public DefaultInstance(byte kind) {
        // Kinds 1, 2 and 5 have their own default; every other kind falls back to
        // DefaultKindMessage.
        super(kind == 1 ? KindOneMessage.getDefault() :
                kind == 2 ? KindTwoMessage.getDefault() :
                        kind == 5 ? KindFiveMessage.getDefault() : DefaultKindMessage.getDefault());
    }

    public DefaultInstance(ProtoMessage message) {
        super(message);
    }
}
