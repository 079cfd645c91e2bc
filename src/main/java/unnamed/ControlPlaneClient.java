/*
 * Sends JSON requests to a control-plane HTTP API through a lazily obtained Control object and
 * turns replies into a JSONObject or an ApiException. performRequest builds JSON headers (accept,
 * client version, platform), may add a bearer token from tokenProvider, and hands method, path,
 * headers and body text to Control.request with a 30-second timeout. The endpoint methods build
 * payloads and go through the static request helper, whose bit flags control the body and the
 * token. suggestRoutes sends its own request so it can make conditional ETag calls. Transport
 * failures are logged with query strings removed and raised as an ApiException with status 0.
 */
package unnamed;

import android.util.Log;

import com.quarovo.core.mobile.Control;
import com.quarovo.core.mobile.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ControlPlaneClient {
    /**
     * Matches a '?' and everything after it up to a quote or whitespace. For example, "/v1/x?a=1
     * failed" becomes "/v1/x failed", which keeps query values out of logs.
     */
    public static final kotlin.text.Regex QUERY_PATTERN = new kotlin.text.Regex("\\?[^\"\\s]*");
    /**
     * Hints are matched case-sensitively as substrings of each error line.
     */
    public static final List NETWORK_ERROR_HINTS = kotlin.collections.CollectionsKt.listOf(new String[]{"connection refused", "operation not permitted"});

    public final Function0 tokenProvider;
    public final Lazy controlProvider;

    public ControlPlaneClient(Lazy controlProvider, Function0 tokenProvider) {
        this.tokenProvider = tokenProvider;
        this.controlProvider = controlProvider;
    }

    /**
     * Bit 4 drops the body and bit 8 sends the token. For example, fetchEntitlement passes 12 (no
     * body, authorized), fetchProbeTargets passes 4 (no body, no token), and the POST and PUT
     * calls pass 8 (body kept, authorized).
     */
    public static JSONObject request(ControlPlaneClient api, String method, String path, JSONObject body, int defaults) {
        return api.performRequest(method, path, (defaults & 4) != 0 ? null : body, (defaults & 8) != 0);
    }

    public final JSONObject performRequest(String method, String path, JSONObject body, boolean authorized) {
        try {
            JSONObject headers = new JSONObject().put("Accept", "application/json").put("X-Client-Version", "0.1.9").put("X-Platform", "android");
            if (authorized) {
                String token = (String) this.tokenProvider.invoke();
                // A null token sends the request without an Authorization header instead of
                // failing.
                if (token != null) {
                    headers.put("Authorization", "Bearer ".concat(token));
                }
            }
            Control control = (Control) this.controlProvider.getValue();
            String payload;
            // A missing body goes out as an empty string payload.
            if (body == null || (payload = body.toString()) == null) {
                payload = "";
            }
            Response response = control.request(method, path, headers.toString(), payload, 30000L);
            String error = response.getError();
            // An empty error string means the transport succeeded, so status and body are
            // meaningful. Any other value takes the network-failure branch below.
            if (!(error.length() > 0)) {
                int status = (int) response.getStatus();
                String responseBody = response.getBody();
                JSONObject parsed;
                // A blank or unparseable body becomes an empty JSONObject. A successful call
                // therefore never returns null, and an error reply with a non-JSON body still
                // yields a code.
                if (!StringsKt.isBlank(responseBody)) {
                    Object result;
                    try {
                        result = new JSONObject(response.getBody());
                    } catch (Throwable e) {
                        result = new Result.Failure(e);
                    }
                    parsed = (JSONObject) (result instanceof Result.Failure ? new JSONObject() : result);
                } else {
                    parsed = new JSONObject();
                }
                if (status >= 400) {
                    // For example, status 503 with no "error" field gives the code "http_503".
                    String code = parsed.optString("error", "http_" + status);
                    throw new ApiException(status, code, parsed, false, 8);
                }
                return parsed;
            }
            // The log keeps only the part before '?'. For example, "/v1/routes/suggest?country=de"
            // is logged as "/v1/routes/suggest".
            String pathWithoutQuery = StringsKt.substringBefore(path, '?', path);
            // Query strings are stripped first, then the text is cut to 300 characters.
            String sanitizedError = StringsKt.take(QUERY_PATTERN.toPattern().matcher(response.getError()).replaceAll(""), 300);
            Log.w("Lumavane", "控制面请求失败 " + method + " " + pathWithoutQuery + ": " + sanitizedError);
            Iterable lines = StringsKt.lines(response.getError());
            ArrayList nonBlankLines = new ArrayList();
            for (Object line : lines) {
                if (!StringsKt.isBlank((String) line)) {
                    nonBlankLines.add(line);
                }
            }
            // Set only when every non-blank line mentions one of the known network error hints.
            boolean connectivityError = false;
            check:
            {
                // With no non-blank lines the flag stays false. For example, "dial: connection
                // refused\n" gives one line that contains a hint, so the flag is true. Adding a
                // line "timeout" makes it false.
                if (!nonBlankLines.isEmpty()) {
                    nextLine:
                    for (Object line : nonBlankLines) {
                        List hints = NETWORK_ERROR_HINTS;
                        if (hints.isEmpty()) {
                            break check;
                        }
                        for (Object hint : hints) {
                            if (StringsKt.contains((String) line, (String) hint, false)) {
                                continue nextLine;
                            }
                        }
                        break check;
                    }
                    connectivityError = true;
                }
            }
            // Status 0 and code "network" mark a transport failure, and the boolean tells a
            // connectivity-type failure apart from other ones.
            throw new ApiException(0, "network", null, connectivityError, 4);
        } catch (Throwable thrown) {
            // The same throwable is re-raised unwrapped, including the ApiException thrown above.
            throw rethrow(thrown);
        }
    }

    /**
     * hw_id and attestation are added only when non-null. The attestation sends the pair's first
     * value as the token and its second, a list, as key_chain.
     */
    public final JSONObject connect(String deviceId, String location, String hardwareId, ValuePair attestation) {
        try {
            JSONObject payload = new JSONObject().put("device_id", deviceId).put("location", location);
            if (hardwareId != null) {
                payload.put("hw_id", hardwareId);
            }
            if (attestation != null) {
                payload.put("attestation", new JSONObject().put("token", (String) attestation.first).put("key_chain", new JSONArray((List) attestation.second)));
            }
            return request(this, "POST", "/v1/connect", payload, 8);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void reportEvents(String installId, String country, JSONArray events) throws IOException, JSONException {
        // The payload also carries the OS version and device tag from RegexUtils. The reply is
        // discarded, and failures surface as exceptions.
        JSONObject payload = new JSONObject().put("install_id", installId).put("events", events).put("os", RegexUtils.getOsVersion()).put("device", RegexUtils.getDeviceTag());
        if (country != null) {
            payload.put("country", country);
        }
        request(this, "POST", "/v1/events", payload, 8);
    }

    public final JSONObject fetchEntitlement() {
        return request(this, "GET", "/v1/entitlement", null, 12);
    }

    public final JSONObject fetchOffers() {
        return request(this, "GET", "/v1/offers", null, 12);
    }

    // Latency probe targets by server id, read from the bootstrap as BootstrapLoop reads them: the
    // servers' names, or the "probes" object when no server has one.
    public final Map<String, String> fetchProbeTargets() {
        // The bootstrap is fetched without a token (flag 4).
        JSONObject bootstrap = request(this, "GET", "/v1/bootstrap", null, 4);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        JSONArray servers = bootstrap.optJSONArray("servers");
        for (int i = 0; servers != null && i < servers.length(); i++) {
            JSONObject server = servers.optJSONObject(i);
            // Servers with an empty name are skipped, and a repeated id keeps the last name seen.
            if (server != null && server.optString("name").length() > 0) {
                map.put(server.optString("id"), server.optString("name"));
            }
        }
        JSONObject probes = bootstrap.optJSONObject("probes");
        // "probes" is used only when no server yielded a name. Otherwise an empty iterator skips
        // the loop.
        for (Iterator<String> keys = probes != null && map.isEmpty() ? probes.keys() : new ArrayList<String>().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, probes.optString(key));
        }
        return map;
    }

    public final JSONObject registerDevice(String name, String publicKey) throws JSONException {
        JSONObject payload = new JSONObject().put("name", name).put("platform", "android").put("wg_public_key", publicKey);
        return request(this, "POST", "/v1/devices", payload, 8);
    }

    public final JSONObject updateAppRoutes(int version, JSONArray apps) throws JSONException {
        JSONObject payload = new JSONObject().put("version", version).put("apps", apps);
        return request(this, "PUT", "/v1/routes/apps", payload, 8);
    }

    public final JSONObject updateRoutes(int version, JSONArray rules) throws JSONException {
        JSONObject payload = new JSONObject().put("version", version).put("rules", rules);
        return request(this, "PUT", "/v1/routes", payload, 8);
    }

    /**
     * Returns null on 304 Not Modified, otherwise the body paired with the response ETag. Callers
     * must treat null as "unchanged".
     */
    public final Pair suggestRoutes(String country, String etag) throws JSONException, ApiException {
        JSONObject headers = new JSONObject().put("Accept", "application/json").put("X-Client-Version", "0.1.9").put("X-Platform", "android");
        if (etag != null) {
            headers.put("If-None-Match", etag);
        }
        Response response = ((Control) this.controlProvider.getValue()).request("GET", "/v1/routes/suggest".concat(country != null ? "?country=".concat(country) : ""), headers.toString(), "", 30000L);
        String error = response.getError();
        if (!(error.length() > 0)) {
            int status = (int) response.getStatus();
            if (status == HttpURLConnection.HTTP_NOT_MODIFIED) {
                return null;
            }
            if (status < 400) {
                return new Pair(response.getBody(), response.getETag());
            }
            // Unlike performRequest, the error body is not parsed, so the code is always
            // "http_<status>".
            throw new ApiException(status, "http_" + status, null, false, 12);
        }
        // The error text is cut to 200 characters and is neither logged nor stripped of queries
        // here.
        throw new ApiException(0, "network: ".concat(StringsKt.take(response.getError(), 200)), null, false, 12);
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
