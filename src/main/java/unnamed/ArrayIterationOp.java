/*
 * Node whose render passes each element of its first object argument, an array, to the value
 * tracker in order.
 */
package unnamed;

public final class ArrayIterationOp extends AbstractNode {
    /**
     * Mask 1 zeroes only the width, giving width 0 and height 1.
     */
    public static final ArrayIterationOp DEFAULT = new ArrayIterationOp(0, 1, 1);

    @Override
    public final void render(OperationArgs args, ValueTracker tracker, SlotCursor cursor, RememberLog rememberLog, OperationContext context) {
        Object[] values = (Object[]) args.objectArg(0);
        for (Object value : values) {
            tracker.track(value);
        }
    }

    public ArrayIterationOp(int width, int height, int defaultsMask) {
        super(width, height, defaultsMask);
    }
}
