package unnamed;

import com.quarovo.vpn.ui.MainActivity;

/** The main screen's footer: a note while the device has no usable network. */
public final class MainScreenLambda implements Callback2 {
    public final MainActivity activity;
    public final BoolState network;
    public final byte kind;

    public MainScreenLambda(MainActivity activity, BoolState network, byte kind) {
        this.activity = activity;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(Boolean.FALSE.equals(network.getValue()) ? 1 : 0);
        if (Boolean.FALSE.equals(network.getValue())) {
            Texts.text("No internet connection", null, 0L, ComposeNodes.sp(13), null, null, 0L, null, 0L, 0, true, 1, 1, null, c, 0, 0, 0);
        }
        c.end(false);
        return kotlin.Unit.INSTANCE;
    }
}
