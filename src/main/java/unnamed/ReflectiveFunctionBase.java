package unnamed;

public abstract class ReflectiveFunctionBase extends yc1 {
    /**
     * Forwards all five arguments unchanged to yc1.
     */
    public ReflectiveFunctionBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
