// Host part: Android's ConnectivityManager tells a newly registered network callback at once about the
// networks that match its request (onAvailable, then onCapabilitiesChanged); Robolectric's shadow only
// records the callback. This adds that first report for the host's active network, delivered before the
// register call returns (on a device it comes from the connectivity thread just after), and records the network
// as available to the callback, so that Robolectric reports its loss (onLost) when it no longer matches.
package com.quarovo.host;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;

import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

@Implements(ConnectivityManager.class)
public class ShadowNetworkCallbacks extends ShadowConnectivityManager {
    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerNetworkCallback(request, callback, handler);
        reportActive(request, callback);
    }

    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerDefaultNetworkCallback(callback, handler);
        reportActive(null, callback);
    }

    private void reportActive(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        Network network = getActiveNetwork();
        NetworkCapabilities caps = network != null ? getNetworkCapabilities(network) : null;
        if (caps == null) return;
        if (request != null && !request.canBeSatisfiedBy(caps)) return;
        Object registration = ReflectionHelpers.<Map<?, ?>>getStaticField(ShadowConnectivityManager.class, "networkCallbacks").get(callback);
        if (registration != null) ReflectionHelpers.<Set<Network>>getField(registration, "availableNetworks").add(network);
        callback.onAvailable(network);
        callback.onCapabilitiesChanged(network, caps);
    }
}
