package unnamed;

/** Uploads the queued analytics events (batch by batch while the queue stays long). */
public final class PendingFlushJob implements EffectCallback {
    public final AnalyticsTracker tracker;
    public final byte kind;

    public PendingFlushJob(AnalyticsTracker tracker, Object completion, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        tracker.waitForQueueDrain();
        return kotlin.Unit.INSTANCE;
    }
}
