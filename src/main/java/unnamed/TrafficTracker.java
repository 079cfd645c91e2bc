package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.quarovo.core.mobile.Session;

import java.time.LocalDate;
import kotlin.ranges.RangesKt;

/**
 * Tracks this calendar day's cumulative traffic and connected time.
 *
 * Totals are persisted per day, so they survive process death, and reset at the start of each
 * local calendar day. Connected time is capped at one minute per update.
 */
public final class TrafficTracker {
    public Session session;
    public long lastRx;
    public long lastTx;
    public long connectedSince;
    public long lastSaveMs;
    public final SharedPreferences prefs;
    public String day;
    public long rxTotal;
    public long txTotal;
    public long connectedMs;

    /**
     * Totals for the stored day load at construction; update and totals() zero them once the local
     * date differs.
     */
    public TrafficTracker(Context context) {
        prefs = context.getSharedPreferences("quarovo_traffic", Context.MODE_PRIVATE);
        String storedDay = prefs.getString("day", "");
        // Keeps day non-null so the date comparisons below never see null.
        day = storedDay != null ? storedDay : "";
        rxTotal = prefs.getLong("rx", 0L);
        txTotal = prefs.getLong("tx", 0L);
        connectedMs = prefs.getLong("connected_ms", 0L);
    }

    /**
     * Records the latest traffic counters and returns the updated totals.
     *
     * A new session resets the counter baselines and closes any open connected interval.
     * Bit 8 of {@code defaults} clears {@code active}; the totals are saved immediately unless
     * bit 16 is set, otherwise at most every 15 seconds.
     */
    public static TrafficTotals update(TrafficTracker tracker, Session session, long rx, long tx,
            boolean active, int defaults) {
        boolean force = false;
        if ((defaults & 8) != 0) {
            active = false;
        }
        if ((defaults & 0x10) == 0) {
            force = true;
        }
        TrafficTotals totals;
        synchronized (tracker) {
            // Sessions compare by identity. A new session restarts both baselines at zero, so its
            // first counters count in full and its first active update only starts timing.
            if (tracker.session != session) {
                tracker.session = session;
                tracker.lastRx = 0L;
                tracker.lastTx = 0L;
                tracker.connectedSince = 0L;
            }
            // ISO date in the default time zone. Any change of date, even a zone change back
            // across midnight, clears all three totals.
            String today = LocalDate.now().toString();
            if (!today.equals(tracker.day)) {
                tracker.day = today;
                tracker.rxTotal = 0L;
                tracker.txTotal = 0L;
                tracker.connectedMs = 0L;
            }
            // A counter lower than the baseline means it restarted, so it counts in full.
            tracker.rxTotal += rx >= tracker.lastRx ? rx - tracker.lastRx : rx;
            tracker.txTotal += tx >= tracker.lastTx ? tx - tracker.lastTx : tx;
            tracker.lastRx = rx;
            tracker.lastTx = tx;
            // Monotonic and counts deep sleep, so changing the wall clock never alters connected
            // time.
            long now = SystemClock.elapsedRealtime();
            if (active && tracker.connectedSince > 0L) {
                // Updates 90 s apart add 60000 ms; a negative gap adds 0.
                tracker.connectedMs += RangesKt.coerceIn(now - tracker.connectedSince, 0L, 60000L);
            }
            // An inactive update closes the interval. The next active update only restarts timing
            // and adds nothing.
            tracker.connectedSince = active ? now : 0L;
            // lastSaveMs starts at 0, so the first throttled save happens once 15 s have passed
            // since boot.
            if (force || now - tracker.lastSaveMs >= 15000L) {
                tracker.lastSaveMs = now;
                SharedPreferences.Editor editor = tracker.prefs.edit();
                editor.putString("day", tracker.day);
                editor.putLong("rx", tracker.rxTotal);
                editor.putLong("tx", tracker.txTotal);
                editor.putLong("connected_ms", tracker.connectedMs);
                // apply() changes the in-memory prefs at once and writes to disk in the
                // background.
                editor.apply();
            }
            totals = new TrafficTotals(tracker.rxTotal, tracker.txTotal, tracker.connectedMs);
        }
        return totals;
    }

    public final TrafficTotals snapshot() {
        return totals();
    }

    /** Current totals without touching the baselines. */
    public final synchronized TrafficTotals totals() {
        // Resets like update does, but nothing is persisted and the baselines stay, so the next
        // update still takes deltas from the last counters.
        String today = LocalDate.now().toString();
        if (!today.equals(day)) {
            day = today;
            rxTotal = 0L;
            txTotal = 0L;
            connectedMs = 0L;
        }
        return new TrafficTotals(rxTotal, txTotal, connectedMs);
    }
}
