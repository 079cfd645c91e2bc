package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.quarovo.core.mobile.Session;
import com.quarovo.vpn.vpn.WvVpnService;

/**
 * Follows the device's real uplink (INTERNET, NOT_VPN) for the running tunnel: the tunnel's underlying
 * network, the bound network the controller reads, and a session reconnect when the uplink changes.
 */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final WvVpnService service;
    public final byte kind;
    // The last uplink heard of; kept when it is lost, so the next one is told apart from it.
    private Network last;

    public NetworkWatcher(WvVpnService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        Network previous = last;
        last = network;
        service.network = network;
        WvVpnService.boundNetwork = network;
        service.setUnderlyingNetworks(new Network[]{network});
        Session session = service.session;
        if (previous != null && !network.equals(previous) && session != null) session.reconnect();
    }

    @Override
    public final void onLost(Network network) {
        if (!network.equals(service.network)) return;
        service.network = null;
        WvVpnService.boundNetwork = null;
        service.setUnderlyingNetworks(null);
    }

    /**
     * The key under which a network's working transport is remembered: its kind of link. Before the watcher has
     * heard of the uplink (a new tunnel), it is the device's best network for the tunnel.
     */
    public static String networkKey(WvVpnService service, Network network) {
        if (network == null) network = service.getApp().findBestNetworkForVpn();
        NetworkCapabilities caps = network == null ? null : service.getSystemService(ConnectivityManager.class).getNetworkCapabilities(network);
        if (caps == null) return "default";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        return "other";
    }
}
