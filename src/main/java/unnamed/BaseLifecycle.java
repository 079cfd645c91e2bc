package unnamed;

public abstract class BaseLifecycle extends ua2 implements ab2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Always passes byte 0 to ua2; DEFAULT_FLAGS is also 0.
     */
    protected BaseLifecycle() {
        super((byte) 0);
    }
}
