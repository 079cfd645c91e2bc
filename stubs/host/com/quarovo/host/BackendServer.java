// Stand-in for the app's backend (the control plane at the seed host): one small HTTP server on a free
// local port serving every /v1 endpoint the app calls, with in-memory accounts, devices, tunnels,
// entitlements, routes, suggestions, events, purchases, USDT orders, releases and rulepacks. Every
// answer is decided from the request and this state. Payments are unpaid unless a test's own call
// (payGooglePurchase, markOrderPaid) says otherwise. A free account's time is used up while its tunnel's
// node hears the session.
package com.quarovo.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendServer {
    public static final class Account {
        public final String id;
        public final String token;
        public String tier = "free";
        public long expiresAt;
        public long freeSecondsLeft = 1800;
        /** The day freeSecondsLeft counts down; a new day brings the whole free time again. */
        public String freeDay = java.time.LocalDate.now().toString();
        public String provider;
        /** Days before expiresAt on which the app should remind (the entitlement's renewal notice); none when empty. */
        public final List<Integer> reminderDays = new ArrayList<>();
        public int routesVersion;
        public JSONArray rules = new JSONArray();
        public int appsVersion;
        public JSONArray apps = new JSONArray();

        Account(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    public static final class Device {
        public final String id;
        public final Account account;
        public final String name;
        public final String publicKey;
        public boolean connected;
        public String lastLocation;
        public JSONObject lastTunnel;
        /** When a node last heard this device's session, and the used time not yet charged as a whole second. */
        long heardAt, usedMs;
        /** When this app's install last connected; 0 for another phone, whose flag stands as set. */
        long connectedAt;

        Device(String id, Account account, String name, String publicKey) {
            this.id = id;
            this.account = account;
            this.name = name;
            this.publicKey = publicKey;
        }

        /** Connected until its node has not heard its session for 10 s (a disconnect tells the backend nothing). */
        public boolean live() {
            return connected && (connectedAt == 0 || System.currentTimeMillis() - Math.max(heardAt, connectedAt) <= 10000);
        }
    }

    public static final class Order {
        public final String id;
        public final Account account;
        public final String plan;
        public String status = "pending";

        Order(String id, Account account, String plan) {
            this.id = id;
            this.account = account;
            this.plan = plan;
        }
    }

    // What tests may set.
    public volatile int deviceLimit = 5;
    public volatile int concurrentLimit = 1;
    public volatile boolean needIntegrity;
    public volatile boolean needKey;
    public volatile boolean regionBlocked;
    public volatile long tunnelLifetimeS = 3600;
    public final Set<String> paidLocations = new HashSet<>();
    public final Map<String, String> googlePurchases = new HashMap<>();
    private final Map<String, Account> googleOwners = new HashMap<>();
    private final Map<String, Long> googleUntil = new HashMap<>();
    public volatile JSONObject release;
    public volatile byte[] releaseBlob;
    public final Map<String, byte[]> rulepacks = new HashMap<>();
    public final Map<String, List<String>> suggestions = new HashMap<>();
    public volatile String country = "US";
    public volatile long freeSeconds = 1800;
    /** Statuses the next bootstrap calls answer with, one each, before it answers again. */
    public final java.util.Queue<Integer> bootstrapFailures = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** Servers taken out of service: a connect no longer lands on them. */
    public final Set<String> downServers = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Nodes that are listed and handed out but don't answer the tunnel's handshake. */
    public final Set<String> silentNodes = java.util.concurrent.ConcurrentHashMap.newKeySet();

    // What tests may read.
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Run with each call ("METHOD /path") before it is answered: a test's other devices change the state here. */
    public volatile java.util.function.Consumer<String> beforeCall;

    private final HttpServer server;
    /** The nodes' tunnel endpoint: each handshake datagram names its node, and a node that isn't silent answers. */
    private final DatagramSocket node;
    private int nextId = 1;

    private BackendServer(HttpServer server, DatagramSocket node) {
        this.server = server;
        this.node = node;
    }

    /** Starts a server on a free port of this machine and points the app's core at it. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(http, new DatagramSocket(0, InetAddress.getLoopbackAddress()));
        Thread nodes = new Thread(backend::answerHandshakes, "backend-nodes");
        nodes.setDaemon(true);
        nodes.start();
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.setProperty("quarovo.backend", backend.baseUrl());
        System.setProperty("quarovo.probe", "127.0.0.1:" + http.getAddress().getPort());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        node.close();
    }

    private void answerHandshakes() {
        byte[] buffer = new byte[256];
        while (!node.isClosed()) {
            try {
                DatagramPacket hello = new DatagramPacket(buffer, buffer.length);
                node.receive(hello);
                // "<node id> <tunnel ip>": a greeting or a keepalive of the session on that tunnel.
                String[] parts = new String(hello.getData(), 0, hello.getLength(), StandardCharsets.UTF_8).split(" ");
                JSONObject server = server(parts[0]);
                if (server != null && listed(silentNodes, server)) continue;
                node.send(hello);
                if (parts.length > 1) heard(parts[1]);
            } catch (Exception e) {
                // closed with the server
            }
        }
    }

    /**
     * A node heard the session of a tunnel: its free account is charged the time since the node last heard it (a
     * gap of over 3 s is a new session, not time used).
     */
    private synchronized void heard(String tunnelIp) {
        long now = System.currentTimeMillis();
        for (Device d : devices.values()) {
            if (d.lastTunnel == null || !tunnelIp.equals(d.lastTunnel.optString("tunnel_ip"))) continue;
            if (!d.account.tier.equals("premium") && d.heardAt > 0 && now - d.heardAt <= 3000) {
                d.usedMs += now - d.heardAt;
                d.account.freeSecondsLeft = Math.max(0, freeLeft(d.account) - d.usedMs / 1000);
                d.usedMs %= 1000;
            }
            d.heardAt = now;
        }
    }

    /** A device of the account that is not this app's install, as another phone of the user would be. */
    public synchronized Device addOtherDevice(Account account, String name, boolean connected) {
        Device device = new Device("d" + nextId++, account, name, "other-key-" + nextId);
        device.connected = connected;
        devices.put(device.id, device);
        return device;
    }

    public synchronized void markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        order.status = "paid";
        order.account.provider = "usdt";
        long now = System.currentTimeMillis() / 1000;
        long left = order.account.tier.equals("premium") ? Math.max(order.account.expiresAt - now, 0) : 0;
        premium(order.account, left + (order.plan.contains("year") ? 365L : 30L) * 86400);
    }

    /** A purchase token the store really issued, as the billing service of a test reports it. */
    public synchronized void payGooglePurchase(String purchaseToken, String productId) {
        googlePurchases.put(purchaseToken, productId);
    }

    private static void premium(Account account, long seconds) {
        account.tier = "premium";
        account.expiresAt = System.currentTimeMillis() / 1000 + seconds;
    }

    static final class Reply extends Exception {
        final int status;
        final JSONObject body;

        Reply(int status, JSONObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String code) throws Exception {
        return new Reply(status, new JSONObject().put("error", code));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        requests.add(method + " " + exchange.getRequestURI());
        int status;
        byte[] out;
        String contentType = "application/json";
        try {
            Object result;
            synchronized (this) {
                JSONObject body = raw.length == 0 ? new JSONObject() : new JSONObject(new String(raw, StandardCharsets.UTF_8));
                if (beforeCall != null) beforeCall.accept(method + " " + path);
                result = route(exchange, method, path, query, body);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                contentType = "application/octet-stream";
            } else {
                out = result.toString().getBytes(StandardCharsets.UTF_8);
            }
            status = 200;
        } catch (Reply reply) {
            status = reply.status;
            out = reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            out = ("{\"error\":\"bad_request\",\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (status == 304) {
            exchange.sendResponseHeaders(304, -1);
        } else {
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            }
        }
        exchange.close();
    }

    private Account auth(HttpExchange exchange) throws Exception {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Bearer ")) {
            for (Account account : accounts.values()) {
                if (account.token.equals(header.substring(7))) return account;
            }
        }
        throw error(401, "unauthorized");
    }

    /** The free time an account has left today. */
    private long freeLeft(Account account) {
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(account.freeDay)) {
            account.freeDay = today;
            account.freeSecondsLeft = freeSeconds;
        }
        return account.freeSecondsLeft;
    }

    private Object route(HttpExchange ex, String method, String path, String query, JSONObject body) throws Exception {
        Matcher m;
        String call = method + " " + path;
        if (call.equals("POST /v1/accounts")) {
            String id = "a" + nextId++;
            Account account = new Account(id, "tok-" + id + "-" + Long.toHexString(System.nanoTime()));
            account.freeSecondsLeft = freeSeconds;
            accounts.put(id, account);
            return new JSONObject().put("access_token", account.token).put("account_id", id);
        }
        if (call.equals("GET /v1/bootstrap")) {
            if (regionBlocked) throw error(451, "region_unavailable");
            Integer failure = bootstrapFailures.poll();
            if (failure != null) throw error(failure, "unavailable");
            return bootstrap();
        }
        if ((m = Pattern.compile("GET /v1/usdt/orders/([^/]+)").matcher(call)).matches()) {
            Order order = orders.get(m.group(1));
            if (order == null) throw error(404, "order_not_found");
            return orderJson(order);
        }
        if ((m = Pattern.compile("GET /v1/releases/([^/]+)").matcher(call)).matches()) {
            if (release == null || !release.optString("channel", m.group(1)).equals(m.group(1))) throw error(404, "no_release");
            return release;
        }
        if ((m = Pattern.compile("GET /v1/releases/([^/]+)/blobs/([^/]+)").matcher(call)).matches()) {
            if (release == null || !release.optString("blob").equals(m.group(2))) throw error(404, "no_blob");
            return releaseBlob;
        }
        if ((m = Pattern.compile("GET /v1/rulepacks/([A-Za-z]{2})").matcher(call)).matches()) {
            byte[] pack = rulepacks.get(m.group(1).toUpperCase());
            if (pack == null) throw error(404, "no_rulepack");
            return pack;
        }
        if (call.equals("GET /v1/routes/suggest")) {
            String cc = query != null && query.startsWith("country=") ? query.substring(8).toUpperCase() : country;
            JSONObject list = new JSONObject().put("domains", new JSONArray(suggestions.getOrDefault(cc, new ArrayList<>())));
            String etag = "\"" + hex(sha256(list.toString())).substring(0, 16) + "\"";
            ex.getResponseHeaders().set("ETag", etag);
            if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) throw new Reply(304, null);
            return list;
        }
        if (call.equals("POST /v1/events")) {
            // Analytics are the install's (install_id), whether or not it has an account yet.
            JSONArray list = body.getJSONArray("events");
            for (int i = 0; i < list.length(); i++) {
                events.add(list.getJSONObject(i).put("install_id", body.optString("install_id")));
            }
            return new JSONObject().put("accepted", list.length());
        }
        if (call.equals("GET /v1/offers")) {
            // The plans are the same for everyone, with or without an account.
            return new JSONObject().put("plans", new JSONArray()
                    .put(new JSONObject().put("id", "monthly").put("price", "4.99"))
                    .put(new JSONObject().put("id", "yearly").put("price", "39.99")));
        }
        Account account = auth(ex);
        if (call.equals("POST /v1/devices")) {
            String key = body.getString("wg_public_key");
            for (Device d : devices.values()) {
                // The same install registering its key again (it forgets its device id on disconnect) gets its device back.
                if (d.publicKey.equals(key) && d.account == account) return new JSONObject().put("id", d.id);
                if (d.publicKey.equals(key)) throw error(409, "key_in_use");
            }
            if (devicesOf(account).size() >= deviceLimit) throw limit(403, "device_limit", deviceLimit, account, null);
            Device device = new Device("d" + nextId++, account, body.optString("name", "Android"), key);
            devices.put(device.id, device);
            return new JSONObject().put("id", device.id);
        }
        if ((m = Pattern.compile("POST /v1/devices/([^/]+)/disconnect").matcher(call)).matches()) {
            ownDevice(account, m.group(1)).connected = false;
            return new JSONObject().put("ok", true);
        }
        if ((m = Pattern.compile("DELETE /v1/devices/([^/]+)").matcher(call)).matches()) {
            devices.remove(ownDevice(account, m.group(1)).id);
            return new JSONObject().put("ok", true);
        }
        if (call.equals("POST /v1/connect")) return connect(account, body);
        if (call.equals("GET /v1/entitlement")) return entitlement(account);
        if (call.equals("GET /v1/routes")) {
            return new JSONObject().put("version", account.routesVersion).put("rules", account.rules);
        }
        if (call.equals("PUT /v1/routes")) {
            if (body.getInt("version") != account.routesVersion) throw error(409, "version_conflict");
            JSONArray rules = body.getJSONArray("rules");
            for (int i = 0; i < rules.length(); i++) {
                if (!validDomain(rules.getJSONObject(i).optString("domain"))) throw error(422, "invalid_rule");
            }
            account.rules = rules;
            account.routesVersion++;
            return new JSONObject().put("version", account.routesVersion).put("rules", account.rules);
        }
        if (call.equals("GET /v1/routes/apps")) {
            return new JSONObject().put("version", account.appsVersion).put("apps", account.apps);
        }
        if (call.equals("PUT /v1/routes/apps")) {
            if (body.getInt("version") != account.appsVersion) throw error(409, "version_conflict");
            account.apps = body.getJSONArray("apps");
            account.appsVersion++;
            return new JSONObject().put("version", account.appsVersion).put("apps", account.apps);
        }
        if (call.equals("POST /v1/purchases/google")) {
            String product = googlePurchases.get(body.getString("purchase_token"));
            if (product == null || !product.equals(body.optString("product_id"))) throw error(402, "purchase_invalid");
            // A token buys one 30-day period, once; verified again (a restore, another install) the period moves to
            // this account, and an account whose plan it was loses it.
            String token = body.getString("purchase_token");
            long until = googleUntil.computeIfAbsent(token, t -> System.currentTimeMillis() / 1000 + 30L * 86400);
            Account owner = googleOwners.put(token, account);
            if (owner != null && owner != account && "google".equals(owner.provider) && owner.expiresAt == until) owner.tier = "free";
            account.tier = "premium";
            account.expiresAt = Math.max(account.expiresAt, until);
            account.provider = "google";
            return new JSONObject().put("access_token", account.token).put("entitlement", entitlement(account));
        }
        if (call.equals("POST /v1/usdt/orders")) {
            if (!body.optString("plan").matches("monthly|yearly")) throw error(422, "unknown_plan");
            Order order = new Order("o" + nextId++, account, body.getString("plan"));
            orders.put(order.id, order);
            return orderJson(order);
        }
        throw error(404, "not_found");
    }

    private List<Device> devicesOf(Account account) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) if (d.account == account) list.add(d);
        return list;
    }

    private Device ownDevice(Account account, String id) throws Exception {
        Device device = devices.get(id);
        if (device == null || device.account != account) throw error(404, "device_not_found");
        return device;
    }

    private Reply limit(int status, String code, int limit, Account account, Device except) throws Exception {
        JSONArray list = new JSONArray();
        for (Device d : devicesOf(account)) {
            if (d == except) continue;
            list.put(new JSONObject().put("id", d.id).put("name", d.name).put("connected", d.live()));
        }
        return new Reply(status, new JSONObject().put("error", code)
                .put("details", new JSONObject().put("limit", limit).put("devices", list)));
    }

    private JSONObject connect(Account account, JSONObject body) throws Exception {
        Device device = devices.get(body.optString("device_id"));
        if (device == null || device.account != account) throw error(404, "device_not_found");
        if (regionBlocked) throw error(451, "region_unavailable");
        List<String> need = new ArrayList<>();
        JSONObject attestation = body.optJSONObject("attestation");
        String hw = body.optString("hw_id");
        if (needIntegrity && (attestation == null || !integrityValid(attestation.optString("token"), device.publicKey, hw))) {
            need.add("integrity");
        }
        if (needKey && (attestation == null || attestation.optJSONArray("key_chain") == null
                || attestation.optJSONArray("key_chain").length() == 0)) {
            need.add("key");
        }
        if (!need.isEmpty()) {
            throw new Reply(428, new JSONObject().put("error", "attestation_required").put("need", new JSONArray(need)));
        }
        long now = System.currentTimeMillis() / 1000;
        boolean premium = account.tier.equals("premium") && account.expiresAt > now;
        if (account.tier.equals("premium") && !premium) throw error(402, "entitlement_expired");
        if (!premium && freeLeft(account) <= 0) throw error(402, "free_quota_exhausted");
        String location = body.optString("location", "auto");
        JSONObject server = pickServer(location, premium);
        // A free account that only paid servers could take is asked to pay, not told there is no room.
        if (!premium && (paidLocations.contains(location) || server != null && listed(paidLocations, server)
                || server == null && pickServer(location, true) != null)) {
            throw error(402, "location_requires_paid");
        }
        int others = 0;
        for (Device d : devicesOf(account)) if (d != device && d.live()) others++;
        if (others >= concurrentLimit) throw limit(409, "concurrent_limit", concurrentLimit, account, device);
        if (server == null) throw error(503, "no_capacity");
        device.connected = true;
        device.connectedAt = System.currentTimeMillis();
        device.lastLocation = location;
        int host = 2 + (Integer.parseInt(device.id.substring(1)) % 250);
        device.lastTunnel = new JSONObject()
                .put("tunnel_ip", "10.66.0." + host)
                .put("dns", new JSONArray().put("10.66.0.1"))
                .put("endpoint", "127.0.0.1:" + node.getLocalPort())
                .put("server_public_key", Base64.getEncoder().encodeToString(sha256("server:" + server.getString("id"))))
                .put("node_id", server.getString("id"))
                .put("node_country", server.getString("country"))
                .put("node_city", server.getString("city"))
                .put("country", country)
                .put("location", location)
                .put("rulepack_version", rulepacks.containsKey(country) ? 1 : 0)
                // A tunnel's credentials last no longer than the plan or the free time, and the minute the app renews ahead.
                .put("expires_at", now + Math.min(tunnelLifetimeS, (premium ? account.expiresAt - now : account.freeSecondsLeft) + 60));
        return device.lastTunnel;
    }

    /** The integrity token the Play Integrity stand-in issues for the nonce that binds this key and device. */
    private static boolean integrityValid(String token, String publicKey, String hwId) throws Exception {
        long minute = System.currentTimeMillis() / 60000L;
        for (long m = minute; m >= minute - 1; m--) {
            byte[] digest = sha256(publicKey + "|" + hwId + "|" + m);
            String nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
            if (integrityToken(nonce).equals(token)) return true;
        }
        return false;
    }

    static String integrityToken(String nonce) throws Exception {
        return "itok." + Base64.getUrlEncoder().withoutPadding().encodeToString(sha256("integrity:" + nonce));
    }

    /** The first server up for the location; "auto" gives a free account only servers that aren't paid. */
    private JSONObject pickServer(String location, boolean premium) throws Exception {
        JSONArray servers = bootstrap().getJSONArray("servers");
        for (int i = 0; i < servers.length(); i++) {
            JSONObject s = servers.getJSONObject(i);
            if (listed(downServers, s)) continue;
            if (location.equals("auto") && !premium && listed(paidLocations, s)) continue;
            if (location.equals("auto") || s.getString("id").equals(location) || s.getString("country").equalsIgnoreCase(location)) {
                return s;
            }
        }
        return null;
    }

    /** The catalogue's server with this id, or null. */
    private JSONObject server(String id) throws Exception {
        JSONArray servers = bootstrap().getJSONArray("servers");
        for (int i = 0; i < servers.length(); i++) {
            if (servers.getJSONObject(i).getString("id").equals(id)) return servers.getJSONObject(i);
        }
        return null;
    }

    /** Whether a set of server ids and locations (country codes) names this server or its country. */
    private static boolean listed(Set<String> set, JSONObject server) throws Exception {
        for (String entry : set) {
            if (entry.equals(server.getString("id")) || entry.equalsIgnoreCase(server.getString("country"))) return true;
        }
        return false;
    }

    private JSONObject entitlement(Account account) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject json = new JSONObject().put("tier", account.tier);
        if (account.tier.equals("premium")) {
            json.put("expires_at", account.expiresAt).put("status", account.expiresAt > now ? "active" : "expired")
                    .put("store", account.provider).put("auto_renew", "google".equals(account.provider));
            // The plan changes when it ends: the app is to ask again then.
            if (account.expiresAt > now) json.put("refresh_at", account.expiresAt);
            // The renewal notice of this plan period (its id is the period's end, so a renewal brings a new one).
            if (!account.reminderDays.isEmpty()) {
                json.put("renewal", new JSONObject().put("id", account.expiresAt).put("expires_at", account.expiresAt)
                        .put("reminder_days", new JSONArray(account.reminderDays)));
            }
        } else {
            json.put("status", "free").put("free_seconds", freeLeft(account));
        }
        return json;
    }

    private JSONObject orderJson(Order order) throws Exception {
        JSONObject json = new JSONObject().put("order_id", order.id).put("plan", order.plan)
                .put("amount", order.plan.contains("year") ? "39.99" : "4.99").put("currency", "USDT")
                .put("network", "TRC20").put("address", "T" + hex(sha256("order:" + order.id)).substring(0, 33))
                .put("status", order.status);
        if (order.status.equals("paid")) json.put("entitlement", entitlement(order.account));
        return json;
    }

    public JSONObject bootstrap() throws Exception {
        String probe = "127.0.0.1:" + server.getAddress().getPort();
        String[][] catalogue = {
            {"us-nyc-1", "US", "New York"}, {"de-fra-1", "DE", "Frankfurt"}, {"nl-ams-1", "NL", "Amsterdam"},
            {"jp-tyo-1", "JP", "Tokyo"}, {"sg-sin-1", "SG", "Singapore"},
        };
        JSONArray locations = new JSONArray();
        JSONArray servers = new JSONArray();
        JSONObject probes = new JSONObject();
        for (String[] s : catalogue) {
            if (!contains(locations, s[1])) locations.put(s[1]);
            servers.put(new JSONObject().put("id", s[0]).put("country", s[1]).put("name", s[0]).put("city", s[2]));
            probes.put(s[0], probe);
        }
        return new JSONObject().put("country", country).put("locations", locations).put("servers", servers).put("probes", probes);
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) if (value.equals(array.optString(i))) return true;
        return false;
    }

    private static boolean validDomain(String domain) {
        return domain.matches("(?i)([a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z]{2,63}");
    }

    static byte[] sha256(String text) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }
}
