package unnamed;

import com.quarovo.vpn.ui.MainActivity;

/** Keyed on whether the plan carries a key: when one appears, the entitlement is fetched again. */
public final class ConnectionCoroutine implements EffectCallback {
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
        if (hasKey) activity.getController().refreshEntitlement();
        return kotlin.Unit.INSTANCE;
    }
}
