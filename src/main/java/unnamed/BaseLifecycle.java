package unnamed;

public abstract class BaseLifecycle extends LifecycleBase implements LifecycleInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Always passes byte 0 to LifecycleBase; DEFAULT_FLAGS is also 0.
     */
    protected BaseLifecycle() {
        super((byte) 0);
    }
}
