// Stand-in for the start-up trace marker a launch begins with (androidx.tracing-style): records when the
// first activity start began.
package unnamed;

import android.os.SystemClock;

public final class StartupDiagnostics {
    public static volatile long startedAt;

    public static void start() {
        if (startedAt == 0L) startedAt = SystemClock.uptimeMillis();
    }
}
