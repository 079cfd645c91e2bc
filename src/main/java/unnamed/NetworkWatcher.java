package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashSet;

import com.quarovo.core.mobile.Session;
import com.quarovo.vpn.vpn.WvVpnService;

/**
 * Follows the device's real uplink (INTERNET, NOT_VPN) for the running tunnel: the tunnel's underlying
 * network, the bound network the controller reads, and a session reconnect when the uplink changes.
 */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final WvVpnService service;
    public final byte kind;
    // The last uplink chosen; kept when it is lost, so the next one is told apart from it.
    private Network last;
    // Android reports every network that matches the request, not only the default one.
    private final LinkedHashSet<Network> available = new LinkedHashSet<>();

    public NetworkWatcher(WvVpnService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        synchronized (available) {
            available.remove(network);
            available.add(network);
        }
        choose();
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        choose();
    }

    @Override
    public final void onLost(Network network) {
        synchronized (available) {
            available.remove(network);
        }
        choose();
    }

    /**
     * The uplink is picked as the app picks the network for the tunnel (findBestNetworkForVpn): validated Wi-Fi,
     * then any validated network, then any; among equals the current one, then the newest.
     */
    private void choose() {
        ConnectivityManager cm = service.getSystemService(ConnectivityManager.class);
        Network best = null;
        int bestRank = -1;
        synchronized (available) {
            for (Network candidate : available) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(candidate);
                boolean validated = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                int rank = (validated ? 4 : 0) + (validated && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? 2 : 0)
                        + (candidate.equals(service.network) ? 1 : 0);
                if (rank >= bestRank) {
                    best = candidate;
                    bestRank = rank;
                }
            }
        }
        if (best == null) {
            useUplink(null);
            return;
        }
        Network previous = last;
        last = best;
        if (best.equals(previous) && best.equals(service.network)) return;
        useUplink(best);
        Session session = service.session;
        if (previous != null && !best.equals(previous) && session != null) session.reconnect();
    }

    /** The tunnel's underlying network and the one the controller reads; none leaves the choice to the system. */
    private void useUplink(Network network) {
        service.network = network;
        WvVpnService.boundNetwork = network;
        service.setUnderlyingNetworks(network == null ? null : new Network[]{network});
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
