package unnamed;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * The device part of the alert of a device or session limit: the account's devices the backend listed, each with
 * "Remove" (DeviceOrderTask kind 2) and, for the session limit, "Disconnect" when connected (kind 0; it frees a
 * session, not a device place). Both connect again once done.
 */
final class DeviceLimitAlert {
    static void render(ErrorState alert, MainViewModel controller, UiComposer composer) {
        boolean sessions = alert instanceof ConcurrentLimit;
        List<DeviceInfo> devices = sessions ? ((ConcurrentLimit) alert).getDevices() : ((DeviceLimit) alert).getDevices();
        ScreenKit.column(composer, null, () -> {
            for (DeviceInfo device : devices) {
                ScreenKit.row(composer, () -> {
                    ScreenKit.text(composer, device.getName(), 16, false);
                    if (sessions && device.getConnected()) ScreenKit.button(composer, "Disconnect", order(controller, device.getId(), 0));
                    ScreenKit.button(composer, "Remove", order(controller, device.getId(), 2));
                });
            }
        });
    }

    static Function0 order(MainViewModel controller, String deviceId, int kind) {
        return ScreenKit.call(() -> BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeviceOrderTask(controller, deviceId, true, null, (byte) kind)));
    }
}
