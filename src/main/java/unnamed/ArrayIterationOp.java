package unnamed;

public final class ArrayIterationOp extends AbstractNode {
    /**
     * Flag bit 1 zeroes the first value, giving width 0 and height 1.
     */
    public static final ArrayIterationOp DEFAULT = new ArrayIterationOp(0, 1, 1);

    @Override
    public final void render(OperationArgs view, ValueTracker tracker, SlotCursor buffered, RememberLog construct, OperationContext closeable) {
        // Argument 0 must be an Object[]. Each element is tracked in order, and the base class
        // cursor advance is not done.
        Object[] values = (Object[]) view.objectArg(0);
        for (Object val : values) {
            tracker.track(val);
        }
    }

    public ArrayIterationOp(int a, int b, int c) {
        super(a, b, c);
    }
}
