package unnamed;

/** The paywall's close: the controller dismisses the paywall shown for the given reason. */
public final class VpnActions implements ValueCallback {
    public final MainViewModel controller;

    public VpnActions(MainViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object reason) {
        controller.dismissPaywall((PaywallReason) reason);
        return kotlin.Unit.INSTANCE;
    }
}
