// Stand-in for Compose's PrefetchScheduler.
package unnamed;

public interface PrefetchRunner {
    void schedule(ScheduledPrefetch request);
}
