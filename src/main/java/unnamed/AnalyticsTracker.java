/*
 * Turns connection, tunnel, paywall and purchase steps into analytics events, each handed with its
 * timestamp to a coroutine launched on the app scope through trackEvent. trackConnectTap opens a
 * session with a fresh UUID and clears the per-session flags that are guarded by lock. Later
 * config and tunnel reports each send at most once per session. A successful tunnel opens a timing
 * window that trackTraffic, trackTunnelSwitch and trackSessionEnd read and close. The short public
 * methods near the end forward the names other code calls to these events, and waitForQueueDrain
 * runs the store's action until its queue is under 20.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AnalyticsTracker {
    public final ActionAdapter adapter;
    /**
     * Set by trackConnectTap; config and tunnel events report the milliseconds elapsed since this
     * moment.
     */
    public long connectStartMillis;
    /**
     * Per-session once-only flags, reset by trackConnectTap and read and written under lock.
     */
    public boolean configFailedReported;
    public boolean configReported;
    public final FlagSource flushEnabled;
    public final kotlinx.coroutines.CoroutineScope holder;
    /** The network and power attributes sent with the app-open event (the setup provider's). */
    public final CountsLoader counts;
    public final Object lock;
    /**
     * The flush job last launched by startPolling(false), kept so a second one is not started
     * while it is active.
     */
    public Job pendingJob;
    public long paywallStartMillis;
    public boolean purchaseSucceeded;
    /**
     * Session-end reason given by setReferrer; trackSessionEnd uses it when the user did not end
     * the session.
     */
    public String referrer;
    /**
     * Id of the latest connect tap; null until the first tap, which makes the config and tunnel
     * reports return early.
     */
    public String sessionId;
    /**
     * Start of the open tunnel window, or 0 when none is open; openSessionId is the session it
     * belongs to.
     */
    public long sessionStartMillis;
    public String openSessionId;
    public final VpnSetupProvider setupProvider;
    public final KeyStore2 store;
    public boolean tunnelFailedReported;
    /**
     * Byte count at the start of the tunnel window; -1 means no baseline, so trackTraffic does
     * nothing.
     */
    public long trafficBytes;
    public long trafficStartMillis;
    public String lastTransport;
    public boolean userEndedSession;

    public AnalyticsTracker(KeyStore2 store, kotlinx.coroutines.CoroutineScope appScope, FlagSource flushEnabled, ActionAdapter adapter, VpnSetupProvider setupProvider) {
        appScope.getClass();
        this.store = store;
        this.holder = appScope;
        this.flushEnabled = flushEnabled;
        this.adapter = adapter;
        this.setupProvider = setupProvider;
        this.counts = () -> (Map) setupProvider.invoke();
        this.lock = new Object();
        // Starting at -1 keeps trackTraffic quiet until a successful tunnel sets a real baseline.
        this.trafficBytes = -1L;
        // Launches a job on the app scope as soon as the tracker exists; startPolling(true)
        // launches the same lambda with the other variant byte.
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EverConnectedLambda(this, null, (byte) 0));
    }

    // Mask bits 2, 4, 8 and 32 drop the matching argument; bit 16 lets the current session id fill in a missing one.
    public static void trackEvent(AnalyticsTracker tracker, String event, String result, String detail, Long value, String session, int mask) {
        // Example: mask 48 sets bits 16 and 32, so the given session is dropped and then replaced
        // by the current sessionId; mask 44 drops detail, value and session and leaves the session
        // null.
        String resultArg = (mask & 2) != 0 ? null : result;
        String detailArg = (mask & 4) != 0 ? null : detail;
        Long valueArg = (mask & 8) != 0 ? null : value;
        boolean useSessionId = (mask & 16) != 0;
        String sessionArg = (mask & 32) != 0 ? null : session;
        tracker.getClass();
        if (sessionArg == null) {
            sessionArg = useSessionId ? tracker.sessionId : null;
        }
        // The time is read on the caller's thread before launch, so the event keeps the moment it
        // happened rather than when the coroutine runs.
        long currentTimeMillis = System.currentTimeMillis();
        BuildersKt.launch(tracker.holder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackEventJob(tracker, event, sessionArg, resultArg, detailArg, valueArg, currentTimeMillis, null));
    }

    public static void trackPendingEvents(AnalyticsTracker tracker) {
        tracker.trackPurchase("pending", null);
    }

    public final void startFlush() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildersKt.launch(this.holder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckJob(this, currentTimeMillis, null, (byte) 1));
    }

    public final void trackConfig(String reason, boolean success) {
        synchronized (this.lock) {
            // A success is sent once per session, and a failure once, but a success can still
            // follow an earlier failure because only configReported blocks it.
            if (this.sessionId == null || this.configReported || (!success && this.configFailedReported)) {
                return;
            }
            if (success) {
                this.configReported = true;
            } else {
                this.configFailedReported = true;
            }
            // Mask 48 ties the event to the current session; the value is milliseconds since the
            // connect tap.
            trackEvent(this, "config", success ? "ok" : "fail", reason, Long.valueOf(System.currentTimeMillis() - this.connectStartMillis), null, 48);
        }
    }

    public final void trackConsent(String consent) {
        // Mask 44 sends only the consent string as the result, with no session.
        trackEvent(this, "consent", consent, null, null, null, 44);
    }

    public final void trackDisconnect() {
        synchronized (this.lock) {
            this.userEndedSession = true;
            String currentSession = this.sessionId;
            // Before config has succeeded the user's disconnect counts as a config failure; after
            // it, as a tunnel failure, unless one was already reported. The nested calls take the
            // same lock again, which Java's reentrant monitors allow.
            if (currentSession == null || this.configReported) {
                if (currentSession != null && !this.tunnelFailedReported) {
                    trackTunnelFailure("user");
                }
            } else {
                trackConfig("user", false);
            }
        }
    }

    public final void trackPurchase(String result, String product) {
        // Marks the purchase so that a paywall closing afterwards reports "purchased".
        if (result.equals("success")) {
            this.purchaseSucceeded = true;
        }
        trackEvent(this, "purchase", result, product, null, null, 40);
    }

    public final void trackSessionEnd(UiState uiState) {
        if (this.sessionStartMillis > 0) {
            // Reason priority: the user's own disconnect, then the referrer, then the reason
            // derived from uiState, and "system" when that is also null.
            String reason = this.userEndedSession ? "user" : this.referrer;
            if (reason == null && (reason = SessionEndReasons.reasonFor(uiState)) == null) {
                reason = "system";
            }
            // Duration is in whole seconds, e.g. 90500 ms gives 90; mask 18 drops the result and
            // falls back to sessionId when openSessionId is null.
            trackEvent(this, "session_end", null, reason, Long.valueOf((System.currentTimeMillis() - this.sessionStartMillis) / 1000), this.openSessionId, 18);
        }
        // The window, baseline and referrer are cleared even when no window was open, so a second
        // call sends nothing.
        this.sessionStartMillis = 0L;
        this.openSessionId = null;
        this.trafficBytes = -1L;
        this.referrer = null;
    }

    public final void trackTunnelSwitch(long bytes, String server) {
        synchronized (this.lock) {
            // Runs at most once per session and only after config succeeded; tunnelFailedReported
            // doubles as the "tunnel reported" flag here.
            if (this.sessionId == null || this.tunnelFailedReported || !this.configReported) {
                return;
            }
            this.tunnelFailedReported = true;
            // An already open window is closed with reason "switch" before the new one starts.
            if (this.sessionStartMillis > 0) {
                trackEvent(this, "session_end", null, "switch", Long.valueOf((System.currentTimeMillis() - this.sessionStartMillis) / 1000), this.openSessionId, 18);
            }
            this.sessionStartMillis = System.currentTimeMillis();
            this.openSessionId = this.sessionId;
            this.trafficBytes = bytes;
            SharedPreferences preferences = this.store.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            // trackConnectTap reads this flag to choose "again" over "first".
            editor.putBoolean("ever_connected", true);
            editor.apply();
            trackEvent(this, "tunnel", "ok", server, Long.valueOf(System.currentTimeMillis() - this.connectStartMillis), null, 48);
        }
    }

    public final void trackTunnelFailure(String reason) {
        synchronized (this.lock) {
            if (this.sessionId == null || this.tunnelFailedReported) {
                return;
            }
            this.tunnelFailedReported = true;
            trackEvent(this, "tunnel", "fail", reason, Long.valueOf(System.currentTimeMillis() - this.connectStartMillis), null, 48);
        }
    }

    public final void trackTraffic(long bytes) {
        synchronized (this.lock) {
            long baseline = this.trafficBytes;
            // Example: with baseline 5000, 5800 bytes is only 800 more and is ignored, while 6100
            // sends one event; resetting the baseline to -1 limits each window to one traffic
            // event.
            if (baseline < 0 || bytes - baseline < 1024L) {
                return;
            }
            this.trafficBytes = -1L;
            // Value is milliseconds since the window opened; mask 52 drops detail and uses the
            // current session.
            trackEvent(this, "traffic", "ok", null, Long.valueOf(System.currentTimeMillis() - this.sessionStartMillis), null, 52);
        }
    }

    public final void trackConnectTap(String source) {
        source.getClass();
        synchronized (this.lock) {
            // A new id per tap, so once-only reports from an earlier attempt do not block this
            // one.
            this.sessionId = UUID.randomUUID().toString();
            this.connectStartMillis = System.currentTimeMillis();
            this.configReported = false;
            this.configFailedReported = false;
            this.tunnelFailedReported = false;
            this.userEndedSession = false;
            this.referrer = null;
            // Mask 56 keeps the result and the source as detail and attaches the new session id.
            trackEvent(this, "connect_tap", this.store.preferences.getBoolean("ever_connected", false) ? "again" : "first", source, null, null, 56);
        }
    }

    // The names the controller and the screens call, joined to the events above.
    public final void track(String feature) {
        trackFeature(feature);
    }

    public final void trackConnectRequest(String source) {
        trackConnectTap(source);
    }

    public final void trackConnectResult(String reason, boolean success) {
        trackConfig(reason, success);
    }

    public final void trackSessionEnded(String reason) {
        // The reason is stored first so trackSessionEnd picks it up, unless the user ended the
        // session.
        setReferrer(reason);
        trackSessionEnd(null);
    }

    /** The status repeats every second while connected: a transport is reported when it changes. */
    public final void trackTransport(String transport) {
        synchronized (this.lock) {
            // Only the compare and update are locked; the event itself is sent after the lock is
            // released.
            if (transport == null || transport.equals(this.lastTransport)) return;
            this.lastTransport = transport;
        }
        trackEvent(this, "transport", transport, null, null, null, 44);
    }

    public final void onForeground() {
        startFlush();
    }

    public final void logEvent(String result, String detail) {
        trackPurchase(result, detail);
    }

    public final void trackFeature(String feature) {
        trackEvent(this, "feature", null, feature, null, null, 42);
    }

    public final void setReferrer(String reason) {
        synchronized (this.lock) {
            this.referrer = reason;
        }
    }

    public final void trackPaywall(PaywallReason previous, PaywallReason current) {
        // Only transitions count: null to a reason opens the paywall, a reason to null closes it,
        // and a change between two reasons sends nothing.
        if (current != null && previous == null) {
            this.paywallStartMillis = System.currentTimeMillis();
            this.purchaseSucceeded = false;
            String name = current.name().toLowerCase(Locale.ROOT);
            trackEvent(this, "paywall_view", null, name, null, null, 42);
        }
        if (current == null && previous != null) {
            // Mask 32 keeps the result, which stays null when no purchase succeeded while the
            // paywall was open.
            String outcome = this.purchaseSucceeded ? "purchased" : null;
            String name = previous.name().toLowerCase(Locale.ROOT);
            trackEvent(this, "paywall_close", outcome, name, Long.valueOf((System.currentTimeMillis() - this.paywallStartMillis) / 1000), null, 32);
        }
    }

    public final void waitForQueueDrain() {
        // Does nothing when the flag source is off; each pass runs the action and stops on false
        // or any thrown error.
        if (this.flushEnabled.isEnabled().booleanValue()) {
            int length;
            do {
                Object result;
                try {
                    result = this.store.runAction(this.adapter);
                } catch (Throwable error) {
                    result = new Result.Failure(error);
                }
                if (result instanceof Result.Failure) {
                    result = Boolean.FALSE;
                }
                if (!((Boolean) result).booleanValue()) {
                    return;
                }
                KeyStore2 keyStore = this.store;
                synchronized (keyStore.lock) {
                    length = keyStore.readQueue().length();
                }
            } while (length >= 20);
        }
    }

    /**
     * Synchronized on the tracker itself, not on lock, so it does not contend with the event
     * methods.
     */
    public final synchronized void startPolling(boolean immediate) {
        if (immediate) {
            BuildersKt.launch(this.holder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EverConnectedLambda(this, null, (byte) 1));
        } else {
            Job activeJob = this.pendingJob;
            // An active pending job means a flush is already under way, so no second one is
            // launched.
            if (activeJob != null && activeJob.isActive()) {
            } else {
                this.pendingJob = BuildersKt.launch(this.holder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingFlushJob(this, null, (byte) 16));
            }
        }
    }
}
