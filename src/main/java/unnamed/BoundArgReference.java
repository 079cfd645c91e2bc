// A compiled Kotlin function reference with one argument (FunctionReferenceImpl subclass), renamed;
// kind picks the referenced function.
package unnamed;

public final class BoundArgReference extends MemberReference {
    public final byte kind;

    public BoundArgReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        MainViewModel model = (MainViewModel) receiver;
        if (kind == 2) {
            model.chooseLocation((String) argument);
            return kotlin.Unit.INSTANCE;
        }
        // kind 3: the suspend MainViewModel::watchLocationLatency, argument being its continuation.
        return model.watchLocationLatency((kotlin.coroutines.Continuation) argument);
    }
}
