/*
 * A composable block that re-enters the activity's renderContent with the composer it is handed.
 */
package unnamed;

import com.quarovo.vpn.ui.MainActivity;
import kotlin.jvm.functions.Function2;

/** The activity's composable content: the root call (kind 0) and the re-run of renderContent with its flags. */
public final class ActivityLambda implements Function2 {
    public final MainActivity activity;
    public final int sig;
    /**
     * true only from the int constructor; the byte constructor stores its kind in sig and leaves
     * this false.
     */
    public final boolean restart;

    public ActivityLambda(MainActivity activity, int sig) {
        this.activity = activity;
        this.sig = sig;
        this.restart = true;
    }

    public ActivityLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.sig = kind;
        this.restart = false;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // On a restart the stored flags get bit 1 set before updateChangedFlags (sig 6 becomes 7);
        // the root call passes 0.
        activity.renderContent(restart ? ImageResources.updateChangedFlags(sig | 1) : 0, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
