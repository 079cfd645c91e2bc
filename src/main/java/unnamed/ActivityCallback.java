/*
 * Zero-argument callbacks bound to the main activity. The kind fixed at construction picks the
 * same branch on every call.
 */
package unnamed;

import com.quarovo.vpn.QuarovoApp;
import com.quarovo.vpn.ui.MainActivity;
import kotlin.jvm.functions.Function0;

/** Kind 0: the plan line's upgrade button (opens the paywall). Kind 1: the activity's controller, once the app has built it. */
public final class ActivityCallback implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 opens the paywall; every other kind takes the controller branch.
        switch (kind) {
            case 0:
                activity.getController().showPaywall(PaywallReason.Upgrade);
                return kotlin.Unit.INSTANCE;
            default:
                QuarovoApp app = (QuarovoApp) activity.getApplication();
                try {
                    // Blocks the calling thread until the app's latch is released, so the
                    // controller field is read after that point. An interrupt ends the wait with
                    // an IllegalStateException.
                    app.readyLatch.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return app.controller;
        }
    }
}
