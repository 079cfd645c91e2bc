// Stand-in for Compose's ScrollableState: scroll(priority, block) is g, stopScroll is stop.
package unnamed;

public interface MutationTarget {
    Object g(Object priority, Object block);

    Object stop(Object priority);

    Object reset();

    boolean canScrollForward();

    boolean canScrollBackward();
}
