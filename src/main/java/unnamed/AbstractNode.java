/*
 * Base class for nodes with a fixed width and height that render from operation arguments. By
 * default, rendering only moves the slot cursor forward by the first integer argument, and nodes
 * provide no descriptor unless a subclass overrides this.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class AbstractNode {
    public final int width;
    public final int height;

    public AbstractNode(int width, int height, int defaultsMask) {
        // Bit 1 of defaultsMask zeroes width and bit 2 zeroes height, so (5, 7, 3) gives width 0 and height 0.
        this((defaultsMask & 1) != 0 ? 0 : width, (defaultsMask & 2) != 0 ? 0 : height);
    }

    public void render(OperationArgs args, ValueTracker tracker, SlotCursor cursor, RememberLog rememberLog, OperationContext context) {
        cursor.advanceBy(args.intArg(0));
    }

    public Descriptor provideDescriptor(OperationArgs args) {
        return null;
    }

    @Override
    public final String toString() {
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Anonymous and local classes have no simple name, so they print as an empty string.
        return name == null ? "" : name;
    }

    public AbstractNode(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
