package unnamed;

import com.quarovo.vpn.vpn.WvVpnService;

/** Brings the tunnel up for one attempt: kind 0 a START, kind 1 a rebuild after the app list changed. */
public final class ConnectRunnable implements Runnable {
    public final WvVpnService service;
    public final long generation;
    public final String config;
    public final byte kind;

    public ConnectRunnable(WvVpnService service, long generation, String config, byte kind) {
        this.service = service;
        this.generation = generation;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void run() {
        service.establishTunnel(generation, config);
    }
}
