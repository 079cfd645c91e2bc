package unnamed;

import com.quarovo.core.mobile.Session;
import com.quarovo.vpn.vpn.WvVpnService;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind 1: after a device was disconnected or removed, the controller's alert is cleared. Kind 4: the
 * service applies the controller's updated tunnel config. Kind 5: the final counters of the revoked
 * session are recorded.
 */
public final class ServiceTask implements Runnable, Function2 {
    public final Object owner;
    public final Object argument;
    public final byte kind;

    public ServiceTask(WvVpnService service, String config, byte kind) {
        this.owner = service;
        this.argument = config;
        this.kind = kind;
    }

    public ServiceTask(WvVpnService service, Session session, byte kind) {
        this.owner = service;
        this.argument = session;
        this.kind = kind;
    }

    public ServiceTask(MainViewModel controller, Object argument, byte kind) {
        this.owner = controller;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                MutableStateFlow flow = ((MainViewModel) this.owner).stateFlow;
                UiState state;
                // Every field but prompt (bit 20) is kept.
                do {
                    state = (UiState) flow.getValue();
                } while (!flow.compareAndSet(state, UiState.copy(state, null, null, 0L, null, null, null, null, null, null,
                        null, null, 0L, 0L, 0L, 0L, null, null, null, null, false, null, 1048575)));
                return;
            }
            case 4:
                ((WvVpnService) this.owner).applyConfig((String) this.argument);
                return;
            default:
                ((WvVpnService) this.owner).reportStatus((Session) this.argument);
        }
    }

    // As a coroutine block (scope, continuation): runs at once and completes without suspending.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
