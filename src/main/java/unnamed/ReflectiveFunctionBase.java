package unnamed;

public abstract class ReflectiveFunctionBase extends kotlin.jvm.internal.PropertyReference0Impl {
    /**
     * Forwards all five arguments unchanged to PropertyReference0Impl.
     */
    public ReflectiveFunctionBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
