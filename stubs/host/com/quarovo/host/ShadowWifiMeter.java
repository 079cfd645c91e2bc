// Stand-in for the native core's WifiMeter: rates the named network's Wi-Fi link from the host's
// Wi-Fi state (the signal strength Android reports), in the core's values Mobile.WifiUnknown..WifiPoor.
package com.quarovo.host;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.quarovo.core.mobile.Mobile;
import com.quarovo.core.mobile.WifiMeter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WifiMeter.class)
public class ShadowWifiMeter {
    @Implementation protected static int __NewWifiMeter() { return ShadowMobile.nextRefnum(); }

    /** network: the Network's text form (its id). Unknown when it is not a Wi-Fi link or has no signal. */
    @Implementation
    protected long check(String network) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = null;
        for (Network n : cm.getAllNetworks()) {
            if (n.toString().equals(network)) caps = cm.getNetworkCapabilities(n);
        }
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return Mobile.WifiUnknown;
        WifiInfo info = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).getConnectionInfo();
        int rssi = info != null ? info.getRssi() : WifiInfo.INVALID_RSSI;
        if (rssi <= WifiInfo.INVALID_RSSI || rssi >= 0) return Mobile.WifiUnknown;
        if (rssi >= -65) return Mobile.WifiGood;
        return rssi >= -75 ? Mobile.WifiFair : Mobile.WifiPoor;
    }

    @Implementation protected void reset() {}
}
