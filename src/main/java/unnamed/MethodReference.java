// A compiled Kotlin function reference with two arguments (FunctionReferenceImpl subclass), renamed;
// here MainViewModel::reportPurchase, the billing client's purchase listener.
package unnamed;

public final class MethodReference extends MemberReference implements BinaryFunction {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object purchase, Object restoring) {
        ((MainViewModel) receiver).reportPurchase((PurchaseRecord) purchase, (Boolean) restoring);
        return kotlin.Unit.INSTANCE;
    }
}
