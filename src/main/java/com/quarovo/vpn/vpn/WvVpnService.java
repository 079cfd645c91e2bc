/*
 * Runs the device VPN tunnel: onStartCommand turns controller intents into tasks on a
 * single-threaded scheduled executor, and establishTunnel builds the session JSON (buildConfig),
 * establishes the TUN interface (configureBuilder), then starts a native Session on the detached
 * descriptor and polls stats every second. Session status comes back through onStateChanged, which
 * updates traffic totals, swaps the probe protector, drops the notification once connected and
 * forwards each event to MainViewModel. A generation counter guards races: START with a config,
 * STOP, revoke and reloadApps increment it, and an establish run that sees a newer value discards
 * its descriptor or session. teardown releases the stats task, network callback and session, and
 * static fields mirror the live session for other code.
 */
package com.quarovo.vpn.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.quarovo.core.mobile.Mobile;
import com.quarovo.core.mobile.Session;
import com.quarovo.core.mobile.TransportMemory;
import com.quarovo.vpn.R;
import com.quarovo.vpn.QuarovoApp;
import com.quarovo.vpn.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable;
import unnamed.ApiCompat;
import unnamed.ConnectBlock;
import unnamed.ConnectRunnable;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.NetworkWatcher;
import unnamed.NotificationBuilder;
import unnamed.PrefsStore;
import unnamed.PrivateRangeFilter;
import unnamed.ProbeProtector;
import unnamed.Route;
import unnamed.RouteFilterPredicate;
import unnamed.RouteUtils;
import unnamed.Selector;
import unnamed.ServiceCompat;
import unnamed.ServiceTask;
import unnamed.SessionCallbacks;
import unnamed.EnvironmentChecks;
import unnamed.StatsTask;
import unnamed.StatusInfo;
import unnamed.TrafficTotals;
import unnamed.TrafficTracker;
import unnamed.MainViewModel;
import unnamed.VpnServiceController;

public final class WvVpnService extends VpnService {

    // 历史遗留的通知渠道 ID，创建前台通知时清理。
    public static final List<String> legacyChannelIds = CollectionsKt.listOf(new String[]{"vpn", "vpn_on"});

    /**
     * Set in onCreate and cleared in onDestroy; static and volatile so other classes can read it
     * without holding the service instance.
     */
    public static volatile boolean running = false;
    /**
     * Mirrors session: set and cleared together with it in establishTunnel and teardown.
     */
    public static volatile Session activeSession = null;
    /**
     * Cleared by teardown; no code in this class sets it to a network.
     */
    public static volatile Network boundNetwork = null;

    /**
     * One thread, so queued connect, stop and stats tasks run strictly in submission order and
     * never overlap.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Token for the newest requested connection; a task carrying an older value treats its work as
     * stale.
     */
    public final AtomicLong generation = new AtomicLong();
    /**
     * Read as the tunnel's underlying network in configureBuilder and as the key for transport
     * memory in buildConfig and onStateChanged.
     */
    public volatile Network network;
    public NetworkWatcher networkCallback;
    public final ProbeProtector probeProtector = new ProbeProtector(this);
    public volatile Session session;
    /**
     * Handle of the periodic StatsTask; teardown cancels it without interrupting a run in
     * progress.
     */
    public ScheduledFuture statsTask;
    /**
     * currentConfig is the config last started or applied and becomes null in stopTunnel; state is
     * the last reported state and starts empty, so the first status always counts as a change.
     */
    public volatile String currentConfig, state = "";
    /**
     * startRequested is true after START and false after STOP or revoke, and decides whether APPS
     * reloads or stops the service; sticky, when true, leaves the protector as it is on reaching
     * connected or closed.
     */
    public volatile boolean active, startRequested, sticky;

    // The controller's entry points for starting and stopping this service (VpnServiceController).
    public static boolean startService(Context context) { return VpnServiceController.startVpnService(context); }
    public static void stop(Context context) { VpnServiceController.stopVpnService(context); }
    public static boolean isStarted() { return VpnServiceController.isServiceActive(); }
    public static boolean isServiceRunning() { return VpnServiceController.isServiceRunning(); }
    public static boolean startServiceWithAction(Context context, String action) { return VpnServiceController.startServiceWithAction(context, action); }
    public static Network underlyingNetwork() { return VpnServiceController.getActiveNetwork(); }

    @Override
    public final void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields a null action, which the switch maps to "" and so to the default
        // branch.
        String action = intent != null ? intent.getAction() : null;
        switch (action != null ? action : "") {
            case "com.quarovo.vpn.START":
                startRequested = true;
                if (intent.getBooleanExtra("foreground", false)) {
                    startForegroundNotification(getString(R.string.notif_connecting));
                }
                String cfg = getApp().activeConfigJson;
                // With no active config no generation is taken and nothing connects; only the
                // action task is queued.
                if (cfg == null) {
                    executor.execute(new ActionRunnable(this, (byte) 2));
                } else {
                    // Incrementing before queuing makes any establishTunnel still running with an
                    // older value discard its result.
                    final long gen = generation.incrementAndGet();
                    startSessionThread();
                    executor.execute(new ConnectRunnable(this, gen, cfg, (byte) 0));
                }
                break;
            case "com.quarovo.vpn.STOP":
                startRequested = false;
                generation.incrementAndGet();
                startSessionThread();
                executor.execute(new ActionRunnable(this, (byte) 1));
                // Reports closed at once instead of waiting for the queued stop task to run.
                getApp().onConnectionEvent(new StatusInfo("closed", null, 0L, 0L, null, false, null, 1022), false);
                break;
            case "com.quarovo.vpn.APPS":
                if (!startRequested) {
                    // stopSelf(startId) stops the service only if no newer start command has
                    // arrived since this one.
                    stopSelf(startId);
                } else {
                    String cfgText = currentConfig;
                    // A live reload needs both a config and a session; otherwise the request is
                    // handed to the executor.
                    if (cfgText != null && session != null) {
                        reloadApps(cfgText);
                    } else {
                        executor.execute(new ActionRunnable(this, (byte) 4));
                    }
                }
                break;
            case "com.quarovo.vpn.UPDATE":
                String cfgUpdate = getApp().activeConfigJson;
                // Without an active config the update is ignored.
                if (cfgUpdate == null) {
                    break;
                } else {
                    executor.execute(new ServiceTask(this, cfgUpdate, (byte) 4));
                }
                break;
            case "com.quarovo.vpn.ROUTES":
                executor.execute(new ActionRunnable(this, (byte) 3));
                break;
            default:
                // Any other action, including a null intent, is handled as a system-initiated
                // start, as the "system" analytics tag records; the notification goes up first.
                startForegroundNotification(getString(R.string.notif_connecting));
                MainViewModel appState = getApp();
                // A non-null prepare intent means VPN consent is not granted, so the service is
                // stopped instead of connecting.
                if (VpnService.prepare(appState.context) != null) {
                    VpnServiceController.stopVpnService(appState.context);
                } else {
                    appState.analytics.trackConnectRequest("system");
                    appState.prepareConnect(false);
                    appState.connectJob = BuildersKt.launch(appState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new ConnectBlock(appState, null, (byte) 4));
                    appState.connectJob.start();
                }
                break;
        }
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        running = false;
        // teardown runs before shutdownNow, which interrupts the running task and drops queued
        // ones, including the stats task.
        teardown();
        executor.shutdownNow();
        super.onDestroy();
    }

    // 系统撤销 VPN 授权时停止隧道并上报关闭状态。
    @Override
    public final void onRevoke() {
        startRequested = false;
        // Clears the stored resume-after-update time so a revoked tunnel is not brought back by
        // that path.
        new PrefsStore(this).clearVpnResumeAfterUpdateAt();
        // Makes any in-flight establish stale, so a tunnel being built when consent is revoked is
        // discarded.
        generation.incrementAndGet();
        startSessionThread();
        executor.execute(new ActionRunnable(this, (byte) 0));
        getApp().onConnectionEvent(new StatusInfo("closed", null, 0L, 0L, null, false, null, 1022), false);
    }

    public final void startSessionThread() {
        Session session = this.session;
        if (session == null) return;
        // The task runs on a fresh thread rather than the executor, so it is not queued behind a
        // pending connect.
        new Thread(new ServiceTask(this, session, (byte) 5)).start();
    }

    /**
     * Stores the config even without a session; with one, rebuilds it with failFast false and
     * pushes it live, logging rather than throwing on failure.
     */
    public final void applyConfig(String config) {
        this.currentConfig = config;
        try {
            Session session = this.session;
            if (session != null) {
                session.updateConfig(buildConfig(config, false));
            }
        } catch (Throwable th) {
            Log.w("Aerolume", "更新配置失败: " + th.getMessage());
        }
    }

    /**
     * Builds the TUN interface: a /32 address from tunnel_ip, the DNS servers, the full route
     * space minus RouteUtils.ranges and filtered by routeFilter, a /32 route per IPv4 DNS server,
     * excluded apps, and the underlying network.
     */
    public final VpnService.Builder configureBuilder(JSONObject jsonObject) throws JSONException {
        Builder build = new Builder();
        build.setSession(getString(R.string.app_name));
        build.setMtu((int) Mobile.mtu());
        build.addAddress(jsonObject.getString("tunnel_ip"), 32);
        JSONArray jsonArray = jsonObject.optJSONArray("dns");
        // A missing "dns" array gives an empty range, so no DNS servers or DNS routes are added.
        IntProgression indices = RangesKt.until(0, jsonArray != null ? jsonArray.length() : 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (true) {
            IntIterator indexIterator = (IntIterator) it;
            if (!indexIterator.hasNext()) {
                break;
            }
            arrayList.add(jsonArray.getString(indexIterator.nextInt()));
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            build.addDnsServer((String) it2.next());
        }
        // 从全网路由中依次扣除各个排除网段。
        List excludedRanges = RouteUtils.ranges;
        // Each excluded range is subtracted from every piece left so far, so the list can split
        // into more, smaller routes with each pass.
        Iterable remaining = CollectionsKt.listOf(new Route(0, 0L));
        for (Route range : (List<Route>) excludedRanges) {
            ArrayList next = new ArrayList();
            for (Route route : (Iterable<Route>) remaining) {
                CollectionsKt.addAll(next, RouteUtils.subtract(route, range));
            }
            remaining = next;
        }
        PrivateRangeFilter firstFilter = new PrivateRangeFilter((byte) 11);
        PrivateRangeFilter secondFilter = new PrivateRangeFilter((byte) 12);
        RouteFilterPredicate routeFilter = new RouteFilterPredicate(new Selector[]{firstFilter, secondFilter}, (byte) 1);

        // Only pieces accepted by both filters in routeFilter become routes.
        for (Route route : (List<Route>) CollectionsKt.filter(remaining, routeFilter)) {
            build.addRoute(route.address(), route.prefix);
        }
        // 为 IPv4 形式的 DNS 服务器各加一条 /32 路由。
        ArrayList ipv4Servers = new ArrayList();
        nextServer:
        for (int i = 0; i < arrayList.size(); i++) {
            String server = (String) arrayList.get(i);
            List parts = StringsKt.split(server, new char[]{'.'}, false, 0);
            if (parts.size() != 4) {
                continue;
            }
            for (String part : (List<String>) parts) {
                IntProgression octetRange = new IntRange(0, 255);
                int octet;
                try {
                    octet = Integer.parseInt(part);
                } catch (NumberFormatException e) {
                    continue nextServer;
                }
                if (octet < 0 || octet > octetRange.getLast()) {
                    continue nextServer;
                }
            }
            ipv4Servers.add(server);
        }
        Iterator it5 = ipv4Servers.iterator();
        while (it5.hasNext()) {
            build.addRoute((String) it5.next(), 32);
        }
        // toSet drops duplicate package names; a package the builder rejects, such as one not
        // installed, is logged and skipped.
        for (String packageName : (Set<String>) CollectionsKt.toSet(getApp().appRouter.snapshot())) {
            try {
                build.addDisallowedApplication(packageName);
            } catch (Throwable th) {
                Log.i("Aerolume", "跳过排除应用: " + th.getMessage());
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.configureApi29(build);
        }
        Network network = this.network;
        if (network != null) {
            // Without a known network the underlying networks are left unset.
            build.setUnderlyingNetworks(new Network[]{network});
        }
        // Tapping the VPN entry in system settings opens MainActivity.
        build.setConfigureIntent(PendingIntent.getActivity(
                this,
                0,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        ));
        return build;
    }

    /**
     * Full stop: releases tunnel resources, forgets the config, removes the notification and stops
     * the service.
     */
    public final void stopTunnel() {
        teardown();
        currentConfig = null;
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    /**
     * Each step checks for null, so calling it repeatedly or with nothing started is harmless;
     * establishTunnel also calls it to clear a previous session.
     */
    public final void teardown() {
        Future future = statsTask;
        if (future != null) {
            // Cancelled first so no stats poll touches the session while it closes.
            future.cancel(false);
        }
        statsTask = null;
        NetworkWatcher callback = networkCallback;
        if (callback != null) {
            try {
                // Unregister failures are swallowed so teardown still reaches the session close.
                getSystemService(ConnectivityManager.class).unregisterNetworkCallback(callback);
            } catch (Throwable ignored) {
            }
        }
        networkCallback = null;
        active = false;
        boundNetwork = null;
        Session toClose = session;
        if (toClose != null) {
            // Records the session's final byte counts before close.
            reportStatus(toClose);
            toClose.close();
        }
        session = null;
        activeSession = null;
        state = "";
        getApp().setProtector(null);

        MainViewModel vm = getApp();
        // 控制组件已创建时才清除探测保护器。
        if (vm.controlLazy.isInitialized()) {
            vm.control().setProbeProtector(null);
        }
    }

    public final void reportStatus(Session session) {
        StatusInfo statusInfo = StatusInfo.parse(session.status());
        // Passes the session's rx and tx counts to the traffic tracker with online set to false.
        TrafficTracker.update(getApp().traffic, session, statusInfo.rxBytes, statusInfo.txBytes, false, 8);
    }

    /**
     * A null session, as from a failed establish, skips the traffic update and only tracks state
     * and forwards the event.
     */
    public final void onStateChanged(String statusJson, Session session) {
        StatusInfo info = StatusInfo.parse(statusJson);
        if (session != null) {
            // Traffic counts as online only when connected and the app reports internet access.
            boolean online = Intrinsics.areEqual(info.state, "connected") && getApp().hasInternetAccess();
            TrafficTotals totals = TrafficTracker.update(getApp().traffic, session, info.rxBytes, info.txBytes, online, 16);
            // Rebuilds the status with the running totals and duration from the tracker.
            info = new StatusInfo(info.state, info.transport, info.rxBytes, info.txBytes, info.error, info.retry, info.server, info.reason, totals.rx, totals.tx, totals.durationSec);
        }
        if (!Intrinsics.areEqual(info.state, state)) {
            state = info.state;
            // E.g. "connecting" installs probeProtector; "connected" with sticky false clears it;
            // with sticky true the protector is left unchanged.
            boolean isRunningOrActive = Intrinsics.areEqual(info.state, "connected") || Intrinsics.areEqual(info.state, "closed");
            // 连接中挂上保护器，已连接或已关闭时撤下。
            if (!isRunningOrActive || !sticky) {
                getApp().setProtector(isRunningOrActive ? null : probeProtector);
            }
            if (Intrinsics.areEqual(info.state, "connected")) {
                stopForeground(STOP_FOREGROUND_REMOVE);
            }
        }
        if (Intrinsics.areEqual(info.state, "connected") && info.transport != null) {
            // Remembering the transport per network key lets buildConfig prefer it next time on
            // the same network.
            String networkKey = NetworkWatcher.networkKey(this, network);
            ((TransportMemory) getApp().transportMemoryLazy.getValue()).remember(networkKey, info.transport);
        }
        // Every status is forwarded, whether or not the state changed.
        getApp().onConnectionEvent(info, false);
    }

    /**
     * Runs on the executor for one generation; each stale check closes what this run opened, so a
     * superseded run leaves no descriptor or session behind.
     */
    public final void establishTunnel(final long generationId, final String configJson) {
        try {
            // Waits at most 3 seconds; the await result is ignored, so on timeout the connect goes
            // ahead anyway.
            EnvironmentChecks.initLatch.await(3000L, TimeUnit.MILLISECONDS);
            MainViewModel appState = getApp();
            boolean failFast = appState.pendingConnect;
            if (failFast) {
                appState.restarting = true;
            }
            String sessionConfig = buildConfig(configJson, failFast);
            Object tunnelResult;
            try {
                VpnService.Builder builder = configureBuilder(new JSONObject(sessionConfig));
                // establish returns null when the app is not prepared as a VPN, and any thrown
                // error becomes a Failure; both reach the pfd == null path.
                tunnelResult = builder.establish();
            } catch (Throwable th) {
                tunnelResult = new Result.Failure(th);
            }
            ParcelFileDescriptor pfd = (ParcelFileDescriptor) (tunnelResult instanceof Result.Failure ? null : tunnelResult);
            if (generation.get() != generationId) {
                if (pfd != null) {
                    pfd.close();
                    return;
                }
                return;
            }
            if (pfd == null) {
                onStateChanged("{\"state\":\"failed\",\"error\":\"vpn_establish\"}", null);
                stopTunnel();
                return;
            }
            // Also nulls networkCallback, so the watcher below is registered again for the new
            // session.
            teardown();
            Session newSession = Mobile.newSession(new SessionCallbacks(generationId, this));

            session = newSession;
            activeSession = newSession;

            // Checked again because a stop can arrive while the session is being created.
            if (generation.get() != generationId) {
                newSession.close();
                session = null;
                activeSession = null;
                pfd.close();
                return;
            }

            currentConfig = configJson;
            // 为探测连接设置保护器。
            MainViewModel appState2 = getApp();
            ProbeProtector protector = this.probeProtector;
            if (protector != null || appState2.controlLazy.isInitialized()) {
                appState2.control().setProbeProtector(protector);
            }

            if (networkCallback == null) {
                ConnectivityManager cm = getSystemService(ConnectivityManager.class);
                // INTERNET and NOT_VPN, so the watcher tracks real uplinks and not this tunnel.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                        .build();
                NetworkWatcher networkWatcher = new NetworkWatcher(this, (byte) 1);
                cm.registerNetworkCallback(request, networkWatcher);
                networkCallback = networkWatcher;
            }
            try {
                // detachFd hands ownership of the descriptor to the session, so pfd no longer
                // closes it.
                newSession.start(sessionConfig, pfd.detachFd());
            } catch (Exception ex) {
                Log.w("Aerolume", "隧道启动失败: " + ex.getMessage());
                // Stops only if this attempt is still current and its session was not replaced.
                if (generation.get() == generationId && session == newSession) {
                    stopTunnel();
                }
                return;
            }
            if (generation.get() == generationId) {
                // First run after one second, then one second after each run ends, on the same
                // executor.
                statsTask = executor.scheduleWithFixedDelay(new StatsTask(this, generationId), 1L, 1L, TimeUnit.SECONDS);
            }
        } catch (Throwable th) {
            // Rethrows checked failures such as JSONException or InterruptedException without
            // declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Takes a new generation so any running establish is discarded, then queues a reconnect with
     * the given config.
     */
    public final void reloadApps(String config) {
        long gen = generation.incrementAndGet();
        if (!Intrinsics.areEqual(state, "connected")) {
            startSessionThread();
        }
        executor.execute(new ConnectRunnable(this, gen, config, (byte) 1));
    }

    /**
     * Deletes legacy channels, creates the "vpn_status" channel at minimum importance, and
     * promotes the service to foreground with the given text.
     */
    public final void startForegroundNotification(String text) {
        NotificationManager mgr = getSystemService(NotificationManager.class);

        for (String channelId : legacyChannelIds) {
            mgr.deleteNotificationChannel(channelId);
        }

        NotificationChannel channel = new NotificationChannel(
                "vpn_status",
                this.getString(R.string.notif_channel),
                NotificationManager.IMPORTANCE_MIN
        );
        channel.setShowBadge(false);
        mgr.createNotificationChannel(channel);

        NotificationBuilder builder = new NotificationBuilder(this, "vpn_status");
        builder.notification.icon = R.drawable.ic_stat_quarovo;
        builder.color = this.getColor(R.color.wv_accent);

        builder.title = NotificationBuilder.limitLength(this.getString(R.string.app_name));
        builder.text = NotificationBuilder.limitLength(text);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.ongoing = true;

        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.autoCancel = false;
        builder.priority = Notification.PRIORITY_MIN;
        builder.category = Notification.CATEGORY_SERVICE;

        PendingIntent activity = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        );
        builder.contentIntent = activity;

        Notification notif = builder.build();

        // API 34 and later need an explicit foreground service type; system-exempted is used.
        int foregroundServiceType = Build.VERSION.SDK_INT >= 34 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0;

        if (Build.VERSION.SDK_INT >= 34) {
            ServiceCompat.startForegroundWithType(this, notif, foregroundServiceType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ServiceCompat.startForegroundLegacy(this, notif, foregroundServiceType);
        } else {
            startForeground(1, notif);
        }
    }

    /**
     * Blocks on readyLatch when the application's controller is not yet set, and throws if it is
     * still null afterwards.
     */
    public final MainViewModel getApp() {
        try {
            QuarovoApp quarovoApp = (QuarovoApp) getApplication();
            MainViewModel controller = quarovoApp.controller;

            if (controller != null) {
                return controller;
            }
            quarovoApp.readyLatch.await();
            controller = quarovoApp.controller;

            if (controller != null) {
                return controller;
            }

            Intrinsics.throwJavaNpe("Required value was null.");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * E.g. {"smart_route":true} gains preferred_transport, fail_fast and a routes object; without
     * smart_route routes is not added, and a null preferred value leaves no preferred_transport
     * key.
     */
    public final String buildConfig(String configJson, boolean failFast) throws JSONException {
        String networkKey = NetworkWatcher.networkKey(this, network);
        JSONObject jsonObject = new JSONObject(configJson);

        String preferred = ((TransportMemory) getApp().transportMemoryLazy.getValue()).preferred(networkKey);

        JSONObject put = jsonObject.put("preferred_transport", preferred).put("fail_fast", failFast);

        if (put.optBoolean("smart_route")) {
            put.put("routes", new JSONObject(Objects.requireNonNull(getApp().routes.toJson().toString())));
        }
        return put.toString();
    }

    // 不声明即重新抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
