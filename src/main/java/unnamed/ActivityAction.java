package unnamed;

import com.quarovo.vpn.ui.MainActivity;

/**
 * One-argument actions of the activity's screens. Kind 0: choose a location on the server screen
 * (reconnects a running tunnel). Kind 1: choose it and connect (or reconnect). Kind 2: add an app to the bypass list.
 */
public final class ActivityAction implements ValueCallback {
    public final MainActivity activity;
    public final byte kind;

    public ActivityAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MainViewModel controller = activity.getController();
        switch (kind) {
            case 0:
                controller.selectLocation((String) value, ((UiState) controller.stateFlow.getValue()).phase != ConnectionState.Idle);
                break;
            case 1:
                // A running tunnel is moved there as kind 0 does (toggle would end it). Otherwise the choice is stored
                // before the connect starts, which reads it (selectLocation stores it later, on the controller's scope).
                if (((UiState) controller.stateFlow.getValue()).phase != ConnectionState.Idle) {
                    controller.selectLocation((String) value, true);
                    break;
                }
                controller.saveLocation((String) value);
                activity.toggle();
                break;
            default:
                new ActionAdapter(activity).invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
