package unnamed;

public abstract class AbstractNode {
    public final int width;
    public final int height;

    public AbstractNode(int a, int b, int c) {
        // Bit 1 of c zeroes a and bit 2 zeroes b, so (5, 7, 3) gives width 0 and height 0.
        this((c & 1) != 0 ? 0 : a, (c & 2) != 0 ? 0 : b);
    }

    public void render(OperationArgs view, ValueTracker tracker, SlotCursor buffered, RememberLog construct, OperationContext closeable) {
        // By default skips as many slots as int argument 0.
        buffered.advanceBy(view.intArg(0));
    }

    public Descriptor provideDescriptor(OperationArgs val) {
        return null;
    }

    @Override
    public final String toString() {
        String name = ClassNames.of(getClass()).simpleName();
        return name == null ? "" : name;
    }

    public AbstractNode(int a, int b) {
        this.width = a;
        this.height = b;
    }
}
