package unnamed;

import org.json.JSONObject;

/**
 * A failed backend call: the HTTP status (0 when no status was received), the error code from the
 * body ("http_<status>" when it has none), the parsed body and whether the failure looks like a
 * network that blocks the tunnel.
 */
public final class ApiException extends RuntimeException {
    public final int status;
    public final String code;
    public final JSONObject body;
    public final boolean maybeBlocked;
    public final JSONObject details;
    public final String errorKey;
    public final String errorMessage;

    public ApiException(int status, String code, JSONObject body, boolean maybeBlocked) {
        super(code);
        this.status = status;
        this.code = code;
        this.body = body != null ? body : new JSONObject();
        this.maybeBlocked = maybeBlocked;
        JSONObject details = this.body.optJSONObject("details");
        this.details = details != null ? details : new JSONObject();
        this.errorKey = code;
        this.errorMessage = this.body.optString("message", code);
    }

    // Each bit of mask leaves the matching argument at its default: 4 the body (none), 8 maybeBlocked (false).
    public ApiException(int status, String code, JSONObject body, boolean maybeBlocked, int mask) {
        this(status, code, (mask & 4) != 0 ? null : body, (mask & 8) == 0 && maybeBlocked);
    }

    public ApiException(int status, String code) {
        this(status, code, null, false);
    }
}
