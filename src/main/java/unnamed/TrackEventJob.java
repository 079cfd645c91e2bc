/*
 * A coroutine block that writes one analytics event into the tracker's store, with its session,
 * result, detail, value and time, and then calls startPolling(false). It runs without suspending
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Stores one analytics event in the queue, then asks for an upload. */
public final class TrackEventJob implements Function2 {
    public final AnalyticsTracker tracker;
    public final String event, session, result, detail;
    public final Long value;
    public final long time;

    public TrackEventJob(AnalyticsTracker tracker, String event, String session, String result, String detail, Long value, long time, Object completion) {
        this.tracker = tracker;
        this.event = event;
        this.session = session;
        this.result = result;
        this.detail = detail;
        this.value = value;
        this.time = time;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The store call gets the fields exactly as captured, with null in its last argument.
        tracker.store.logEvent(event, session, result, detail, value, time, null);
        // Polling starts only after the event is stored, so the upload it asks for can include
        // this event.
        tracker.startPolling(false);
        return kotlin.Unit.INSTANCE;
    }
}
