// Stand-in for the native core's Control (the core's HTTP client to the app's backend): real HTTP
// requests to the base URL, which is the first seed of the bootstrap JSON given to Mobile.newControl
// unless the setting `quarovo.backend` (a system property) points it at this machine.
package com.quarovo.host;

import com.quarovo.core.mobile.Control;
import com.quarovo.core.mobile.DownloadListener;
import com.quarovo.core.mobile.Protector;
import com.quarovo.core.mobile.Response;
import com.quarovo.core.mobile.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Control.class)
public class ShadowControl {
    String seed;
    Store store;
    volatile Protector protector;
    volatile Protector probeProtector;

    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    String baseUrl() {
        return System.getProperty("quarovo.backend", seed);
    }

    private HttpURLConnection open(String method, String target, String headersJson) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + target).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(10000);
        c.setReadTimeout(30000);
        if (headersJson != null && !headersJson.isEmpty()) {
            JSONObject headers = json(headersJson);
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                c.setRequestProperty(key, headers.optString(key));
            }
        }
        return c;
    }

    private static byte[] readAll(HttpURLConnection c) throws IOException {
        InputStream in = c.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? c.getErrorStream() : c.getInputStream();
        if (in == null) return new byte[0];
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Implementation
    protected Response request(String method, String target, String headersJson, String body, long reachUdp) {
        Response response = new Response(ShadowMobile.nextRefnum());
        try {
            HttpURLConnection c = open(method, target, headersJson);
            if (body != null && !body.isEmpty()) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            response.setStatus(c.getResponseCode());
            response.setBody(new String(readAll(c), StandardCharsets.UTF_8));
            String etag = c.getHeaderField("ETag");
            response.setETag(etag != null ? etag : "");
            response.setError("");
        } catch (java.net.ConnectException e) {
            // Worded as the Go core words a refused dial.
            response.setError("dial tcp " + baseUrl().replaceFirst("^\\w+://", "") + ": connect: connection refused");
        } catch (IOException e) {
            response.setError(e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return response;
    }

    /** The newest release of the channel as JSON, or "" when there is none or it cannot be had. */
    @Implementation
    protected String appRelease(String channel) {
        try {
            HttpURLConnection c = open("GET", "/v1/releases/" + channel, null);
            return c.getResponseCode() == HttpURLConnection.HTTP_OK ? new String(readAll(c), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** Called as (blob, channel, destination path, listener): writes the blob to the path; "" on success. */
    @Implementation
    protected String downloadRelease(String blob, String channel, String destination, DownloadListener progress) {
        try {
            HttpURLConnection c = open("GET", "/v1/releases/" + channel + "/blobs/" + blob, null);
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return "http_" + c.getResponseCode();
            long total = c.getContentLengthLong();
            File file = new File(destination);
            file.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null) progress.onProgress(done, total);
                }
            }
            return "";
        } catch (IOException e) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    /** Called as (country, installed version, directory): the pack's file path, or "" when there is none. */
    @Implementation
    protected String rulepack(String country, long version, String directory) {
        try {
            HttpURLConnection c = open("GET", "/v1/rulepacks/" + country + "?version=" + version, null);
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return "";
            File file = new File(directory, country.toLowerCase() + "-" + version + ".rules");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(readAll(c));
            }
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Round trip to relayHost:port in whole milliseconds (a TCP connect), "refused" when the host
     * refuses, "" when there is no answer. The setting `quarovo.probe` (host:port, a system property)
     * points every probe at this machine, so no run reaches the addresses the app names.
     */
    @Implementation
    protected String probe(String relayHost, long relayPort) {
        String target = System.getProperty("quarovo.probe");
        String host = relayHost;
        int port = (int) relayPort;
        if (target != null) {
            host = target.substring(0, target.lastIndexOf(':'));
            port = Integer.parseInt(target.substring(target.lastIndexOf(':') + 1));
        }
        long start = System.nanoTime();
        try (java.net.Socket socket = new java.net.Socket()) {
            socket.connect(new java.net.InetSocketAddress(host, port), 2000);
            return Long.toString(Math.max(1L, (System.nanoTime() - start) / 1_000_000L));
        } catch (java.net.ConnectException e) {
            return "refused";
        } catch (IOException e) {
            return "";
        }
    }

    @Implementation
    protected void setProtector(Protector p) {
        protector = p;
    }

    @Implementation
    protected void setProbeProtector(Protector p) {
        probeProtector = p;
    }
}
