// Stand-in for Compose's ScrollableState: scroll(priority, block), and stopScroll as stop.
package unnamed;

public interface MutationTarget {
    Object scroll(Object priority, Object block);

    Object stop(Object priority);

    Object reset();

    boolean canScrollForward();

    boolean canScrollBackward();
}
