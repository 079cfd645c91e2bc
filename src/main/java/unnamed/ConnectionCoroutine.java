package unnamed;

import com.quarovo.vpn.ui.MainActivity;
import kotlin.jvm.functions.Function2;

/**
 * Keyed on whether the plan carries a key: launched when the screen is first composed and again when a
 * key appears or goes, it fetches the entitlement (the stored copy holds neither the free time nor the status).
 */
public final class ConnectionCoroutine implements Function2 {
    public final boolean hasKey;
    public final MainActivity activity;
    public final Object completion;

    public ConnectionCoroutine(boolean hasKey, MainActivity activity, Object completion) {
        this.hasKey = hasKey;
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        activity.getController().refreshEntitlement();
        return kotlin.Unit.INSTANCE;
    }
}
