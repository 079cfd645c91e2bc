package unnamed;

import com.quarovo.vpn.QuarovoApp;

/** The "controller-init" thread: the controller creation of DispatchSupplier (kind 26). */
public final class AppStartupTask implements Runnable {
    public final QuarovoApp app;
    public final byte kind;

    public AppStartupTask(QuarovoApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new DispatchSupplier(app, kind).get();
    }
}
