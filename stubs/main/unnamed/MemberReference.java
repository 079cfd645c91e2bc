// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a bound callable reference such as this::toggle),
// renamed: the receiver and the referenced function's owner, name and JVM signature. Each subclass gives the
// invoke of its arity.
package unnamed;

import kotlin.jvm.functions.Function0;

public class MemberReference implements Function0<Object>, ValueCallback {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public Object invoke() { throw new UnsupportedOperationException(name + " takes " + arity + " arguments"); }

    @Override
    public Object invoke(Object argument) { throw new UnsupportedOperationException(name + " takes " + arity + " arguments"); }
}
