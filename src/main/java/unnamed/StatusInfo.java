package unnamed;

import org.json.JSONObject;

/**
 * One status report of the tunnel session (the core's status JSON), as the service hands it to the
 * controller's onConnectionEvent. With the service's traffic totals merged, rxBytes/txBytes are the
 * day's totals and usedBytes the day's connected milliseconds.
 */
public final class StatusInfo {
    public final String state, transport, error, server, reason;
    public final long rxBytes, txBytes;
    public final boolean retry;
    public final Long usedBytes;

    public StatusInfo(String state, Object transport, long rxBytes, long txBytes, Object error, boolean retry, Object server, int mask) {
        this(state, (String) transport, rxBytes, txBytes, (String) error, retry, (String) server, null, null, null, null);
    }

    public StatusInfo(String state, String transport, long rxBytes, long txBytes, String error, boolean retry, String server, String reason, Long rxTotal, Long txTotal, Long usedMs) {
        this.state = state == null ? "" : state;
        this.transport = transport;
        this.rxBytes = rxTotal != null ? rxTotal : rxBytes;
        this.txBytes = txTotal != null ? txTotal : txBytes;
        this.error = error;
        this.retry = retry;
        this.server = server;
        this.reason = reason;
        this.usedBytes = usedMs;
    }

    /** Reads the core's status JSON: state, error, retry, transport, server, reason, rx/tx bytes. */
    public static StatusInfo parse(String json) {
        JSONObject o;
        try {
            o = new JSONObject(json == null || json.isEmpty() ? "{}" : json);
        } catch (Exception e) {
            o = new JSONObject();
        }
        return new StatusInfo(o.optString("state"), opt(o, "transport"), o.optLong("rx_bytes"), o.optLong("tx_bytes"),
                opt(o, "error"), o.optBoolean("retry"), opt(o, "server"), opt(o, "reason"), null, null, null);
    }

    static String opt(JSONObject o, String key) {
        String v = o.optString(key, "");
        return o.isNull(key) || v.isEmpty() ? null : v;
    }

    public final boolean getCanRetry() { return retry; }
    public final String getErrorCode() { return error; }
    public final String getEndpoint() { return server; }
}
