// Stand-in for a compiled Kotlin function reference with two arguments (FunctionReferenceImpl subclass), renamed;
// kind picks the referenced function.
package unnamed;

public final class MethodReference extends MemberReference implements BinaryFunction {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object purchase, Object acknowledged) {
        ((MainViewModel) receiver).reportPurchase((PurchaseRecord) purchase, (Boolean) acknowledged); // kind 0
        return kotlin.Unit.INSTANCE;
    }
}
