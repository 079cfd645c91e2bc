// A compiled Kotlin function reference with two arguments (FunctionReferenceImpl subclass), renamed;
// here MainViewModel::reportPurchase, the billing client's purchase listener.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MethodReference extends MemberReference implements Function2<Object, Object, Object> {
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
