package unnamed;

import com.quarovo.vpn.QuarovoApp;

/** The environment check of one app start: when it was scheduled and the reason it found (null = none). */
public final class EnvCheck {
    public final long scheduledMs;
    public final QuarovoApp app;
    public volatile String reason;

    public EnvCheck(long scheduledMs, QuarovoApp app) {
        this.scheduledMs = scheduledMs;
        this.app = app;
    }
}
