// Stand-in for Compose's scheduled lazy-layout prefetch request.
package unnamed;

/**
 * Only keeps its arguments; unlike Compose's prefetch request, it never composes or measures the
 * item.
 */
public class ScheduledPrefetch implements PrefetchTicket {
    public final Object planner, constraints, owner, callback;
    public final int index;

    public ScheduledPrefetch(Object planner, int index, Object constraints, Object owner, Object callback) {
        this.planner = planner;
        this.index = index;
        this.constraints = constraints;
        this.owner = owner;
        this.callback = callback;
    }
}
