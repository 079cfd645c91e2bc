package unnamed;

import kotlin.jvm.functions.Function2;

/** Uploads the queued analytics events (batch by batch while the queue stays long). */
public final class PendingFlushJob implements Function2 {
    public final AnalyticsTracker tracker;
    public final byte kind;

    public PendingFlushJob(AnalyticsTracker tracker, Object completion, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // An event logged while a batch was on its way is not left behind: drain again for it.
        long seen;
        do {
            seen = tracker.store.logged;
            tracker.waitForQueueDrain();
        } while (tracker.store.logged != seen);
        return kotlin.Unit.INSTANCE;
    }
}
