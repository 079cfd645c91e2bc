// Host part: the TUN interface that Android would create for the VPN service. The descriptor that
// VpnService.Builder.establish() returns stands for one of these; the apps' side (tests, the launcher)
// sends packets in through fromApps and reads what the tunnel delivers from toApps.
package com.quarovo.host;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tun {
    private static final Map<Integer, Tun> byFd = new ConcurrentHashMap<>();
    private static final AtomicInteger numbers = new AtomicInteger(1000);
    static volatile Tun last;

    public final BlockingQueue<byte[]> fromApps = new LinkedBlockingQueue<>();
    public final BlockingQueue<byte[]> toApps = new LinkedBlockingQueue<>();
    public final ShadowVpnServiceBuilder builder;
    /** The config the core's session runs this interface with (its last start or update). */
    public volatile org.json.JSONObject config;
    final int number = numbers.getAndIncrement();

    Tun(ShadowVpnServiceBuilder builder) {
        this.builder = builder;
        byFd.put(number, this);
        last = this;
    }

    static Tun of(int fd) {
        return byFd.get(fd);
    }

    /** The interface the VPN service established last. */
    public static Tun last() {
        return last;
    }
}
