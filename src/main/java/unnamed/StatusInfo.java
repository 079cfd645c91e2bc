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
        JSONObject status;
        try {
            status = new JSONObject(json == null || json.isEmpty() ? "{}" : json);
        } catch (Exception e) {
            status = new JSONObject();
        }
        return new StatusInfo(status.optString("state"), opt(status, "transport"), status.optLong("rx_bytes"), status.optLong("tx_bytes"),
                opt(status, "error"), status.optBoolean("retry"), opt(status, "server"), opt(status, "reason"), null, null, null);
    }

    static String opt(JSONObject status, String key) {
        String value = status.optString(key, "");
        return status.isNull(key) || value.isEmpty() ? null : value;
    }

    public final boolean getCanRetry() { return retry; }
    public final String getErrorCode() { return error; }
    public final String getEndpoint() { return server; }
}
