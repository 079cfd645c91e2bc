// Stand-in for the native core's tunnel Session: reads the tunnel config, greets the node at its endpoint
// (a node that doesn't answer within a second fails the session as retryable; a new uplink greets it
// again; while connected the node hears from it each second, and one that stops answering is greeted
// again as "broken"; credentials past the config's expires_at are renewed through Platform.refreshConfig,
// asked again each 5 s while it has none), reports its state through the Platform callbacks from a thread of its own, and
// moves packets on the TUN descriptor. Having no VPN server to
// forward to, it plays a loopback peer: each packet read from the TUN (tx) is written back to it (rx), and
// both are counted.
package com.quarovo.host;

import com.quarovo.core.mobile.Platform;
import com.quarovo.core.mobile.Session;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Session.class)
public class ShadowSession {
    /** The running sessions: a new device (AppHost) stops those an earlier one left from calling back into an app. */
    private static final Set<ShadowSession> running = ConcurrentHashMap.newKeySet();
    volatile Platform platform;
    private volatile JSONObject config = new JSONObject();
    private volatile String state = "connecting";
    private volatile String error;
    private volatile String reason;
    private volatile boolean closed;
    private final AtomicLong rx = new AtomicLong();
    private final AtomicLong tx = new AtomicLong();
    private Tun tun;
    private volatile Thread worker;

    @Implementation
    protected void start(String configJson, long fd) {
        if (closed) throw new IllegalStateException("session closed");
        running.add(this);
        config = ShadowControl.json(configJson);
        tun = Tun.of((int) fd);
        if (tun != null) tun.config = config;
        startWorker(() -> {
            greet(null);
            pump();
        });
    }

    private void startWorker(Runnable work) {
        worker = new Thread(work, "core-session");
        worker.setDaemon(true);
        worker.start();
    }

    /** Why the config (or descriptor) cannot carry a tunnel, or null. */
    private String problem() {
        if (tun == null) return "bad_fd";
        if (config.optString("tunnel_ip").isEmpty()) return "bad_config";
        if (config.optString("private_key").isEmpty()) return "no_private_key";
        if (config.optString("endpoint").isEmpty()) return "no_endpoint";
        if (!handshake()) return "handshake_timeout";
        return null;
    }

    /** One datagram to the endpoint naming the node and the tunnel; the node answers it when it is up. */
    private boolean handshake() {
        try (DatagramSocket socket = send()) {
            socket.setSoTimeout(1000);
            socket.receive(new DatagramPacket(new byte[256], 256));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private DatagramSocket send() throws IOException {
        String endpoint = config.optString("endpoint");
        int colon = endpoint.lastIndexOf(':');
        byte[] hello = (config.optString("node_id") + " " + config.optString("tunnel_ip")).getBytes(StandardCharsets.UTF_8);
        DatagramSocket socket = new DatagramSocket();
        try {
            socket.send(new DatagramPacket(hello, hello.length,
                    new InetSocketAddress(endpoint.substring(0, colon), Integer.parseInt(endpoint.substring(colon + 1)))));
            return socket;
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
    }

    /** Reports "connecting" (for the given reason), greets the node and reports the outcome. */
    private void greet(String why) {
        reason = why;
        state = "connecting";
        report();
        error = problem();
        reason = null;
        state = error != null ? "failed" : "connected";
        report();
        // A session that had failed and connects again moves packets and keeps the node hearing it again.
        if (error == null && !closed && worker != null && !worker.isAlive()) startWorker(this::pump);
    }

    /**
     * Until the session closes or fails: keeps the node hearing it each second and plays the peer on the TUN. A node
     * that has answered none of the last three keepalives is greeted again, the session reporting "broken".
     */
    private void pump() {
        long keptAlive = System.nanoTime();
        DatagramSocket keepalive = null;
        int missed = 0;
        long refreshAfter = System.nanoTime();
        while (!closed && error == null) {
            try {
                long expiresAt = config.optLong("expires_at");
                Platform app = platform; // read once: a new device may detach it meanwhile
                if ("connected".equals(state) && expiresAt > 0 && System.currentTimeMillis() / 1000 >= expiresAt
                        && System.nanoTime() - refreshAfter >= 0 && app != null) {
                    refreshAfter = System.nanoTime() + 5_000_000_000L;
                    String fresh = app.refreshConfig();
                    if (!fresh.isEmpty()) updateConfig(fresh);
                }
                // While connected, the node hears the session each second.
                if ("connected".equals(state) && System.nanoTime() - keptAlive >= 1_000_000_000L) {
                    keptAlive = System.nanoTime();
                    if (keepalive != null) {
                        missed = answered(keepalive) ? 0 : missed + 1;
                        keepalive.close();
                        keepalive = null;
                    }
                    if (missed >= 3) {
                        missed = 0;
                        greet("broken");
                        continue;
                    }
                    try {
                        keepalive = send();
                    } catch (IOException | RuntimeException e) {
                        missed++; // a node that is gone does not hear it
                    }
                }
                byte[] packet = tun.fromApps.poll(50, TimeUnit.MILLISECONDS);
                if (packet == null) continue;
                tx.addAndGet(packet.length);
                tun.toApps.add(packet);
                rx.addAndGet(packet.length);
            } catch (InterruptedException e) {
                break;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        if (keepalive != null) keepalive.close();
    }

    /** Whether the node answered the keepalive sent on this socket. */
    private static boolean answered(DatagramSocket keepalive) {
        try {
            keepalive.setSoTimeout(1);
            keepalive.receive(new DatagramPacket(new byte[256], 256));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void report() {
        Platform app = platform; // read once: a new device may detach it meanwhile
        if (app != null) app.onStatus(status());
    }

    @Implementation
    protected String status() {
        try {
            JSONObject status = new JSONObject()
                    .put("state", state)
                    .put("retry", "handshake_timeout".equals(error))
                    .put("rx_bytes", rx.get())
                    .put("tx_bytes", tx.get());
            if (error != null) status.put("error", error);
            if (reason != null) status.put("reason", reason);
            if ("connected".equals(state)) {
                String transport = config.optString("preferred_transport");
                status.put("transport", transport.isEmpty() ? "udp" : transport);
                status.put("server", config.optString("endpoint"));
            }
            return status.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A config for another tunnel reconnects to it; the same tunnel keeps running with the new settings. */
    @Implementation
    protected void updateConfig(String configJson) {
        JSONObject next = ShadowControl.json(configJson);
        boolean same = ShadowMobile.sameTunnel(config.toString(), configJson);
        config = next;
        if (tun != null) tun.config = next;
        if (!same && !closed) greet(null);
    }

    /** The uplink changed: greets the node again from a thread of its own, reporting "connecting" for the network. */
    @Implementation
    protected void reconnect() {
        new Thread(() -> greet("network"), "core-reconnect").start();
    }

    @Implementation
    protected void close() {
        if (closed) return;
        closed = true;
        running.remove(this);
        if (worker != null) {
            try {
                worker.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        state = "closed";
        report();
    }

    static void detachAll() {
        for (ShadowSession session : running) session.platform = null;
    }
}
