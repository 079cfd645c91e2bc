package unnamed;

import android.os.SystemClock;

import com.quarovo.vpn.QuarovoApp;

/**
 * The "env-check" thread: runs the environment checks, records the reason, opens the latch the tunnel
 * start waits on, and reports a found reason to analytics once the controller exists.
 */
public final class EnvCheckTask implements Runnable {
    public final QuarovoApp app;
    public final EnvCheck check;
    public final byte kind;

    public EnvCheckTask(QuarovoApp app, EnvCheck check, byte kind) {
        this.app = app;
        this.check = check;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            check.reason = EnvironmentChecks.detectEnvironment(app);
        } finally {
            EnvironmentChecks.initLatch.countDown();
        }
        // The check is timed from scheduling to its result, not to the controller's start.
        long tookMs = SystemClock.elapsedRealtime() - check.scheduledMs;
        String reason = check.reason;
        if (reason == null) return;
        try {
            app.readyLatch.await();
        } catch (InterruptedException e) {
            return;
        }
        AnalyticsTracker.trackEvent(app.controller.analytics, "env", null, reason,
                tookMs, null, 34);
    }
}
