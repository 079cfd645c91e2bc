/*
 * A coroutine block bound to the activity that asks the controller's update manager for its due
 * check and then finishes.
 */
package unnamed;

import com.quarovo.vpn.ui.MainActivity;
import kotlin.jvm.functions.Function2;

/** Runs once when the activity's content enters composition: the controller's due update check. */
public final class ActivityInitCoroutine implements Function2 {
    public final MainActivity activity;
    public final Object completion;
    public final byte kind;

    public ActivityInitCoroutine(MainActivity activity, Object completion, byte kind) {
        this.activity = activity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The check is called directly; scope, continuation, completion and kind are unused, and
        // Unit is returned without suspending.
        activity.getController().updateManager.checkForUpdateIfDue();
        return kotlin.Unit.INSTANCE;
    }
}
