package unnamed;

import com.quarovo.core.mobile.Protector;
import com.quarovo.vpn.vpn.WvVpnService;

/** Keeps the core's probe sockets off the tunnel while it is being set up. */
public final class ProbeProtector implements Protector {
    public final WvVpnService service;

    public ProbeProtector(WvVpnService service) {
        this.service = service;
    }

    @Override
    public final boolean protect(long fd) {
        return service.protect((int) fd);
    }
}
