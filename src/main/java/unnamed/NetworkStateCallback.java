/*
 * Tracks network changes for a NetworkMonitor, with kind choosing which callbacks act. Kind 0
 * keeps the set of available networks and sets wifiState from it, while kind 1 sets
 * defaultNetworkState and cellularState from capabilities. Unhandled callbacks defer to the
 * superclass, except onLost, which for any kind other than 0 sets both default-network flags to
 * false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                // getClass on the argument throws NullPointerException for a null network before
                // any state changes.
                network.getClass();
                // monitor.callbacks is locked on itself here and in onLost, so adds and removals
                // do not interleave.
                synchronized (this.monitor.callbacks) {
                    this.monitor.callbacks.add(network);
                }

                this.monitor.wifiState.compareAndSetValue(null, true);
                return;
            default:
                super.onAvailable(network);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (this.kind) {
            case 1:
                network.getClass();
                capabilities.getClass();
                // Capability 16 is NET_CAPABILITY_VALIDATED and 11 is NET_CAPABILITY_NOT_METERED,
                // so cellularState becomes true for a metered network.
                this.monitor.defaultNetworkState.compareAndSetValue(null, capabilities.hasCapability(16));
                this.monitor.cellularState.compareAndSetValue(null, !capabilities.hasCapability(11));
                return;
            default:
                super.onCapabilitiesChanged(network, capabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                network.getClass();
                boolean hasNetworks;
                synchronized (this.monitor.callbacks) {
                    this.monitor.callbacks.remove(network);
                    // Emptiness is read inside the same lock as the removal, so losing one of two
                    // networks keeps the flag true.
                    hasNetworks = !this.monitor.callbacks.isEmpty();
                }

                this.monitor.wifiState.compareAndSetValue(null, hasNetworks);
                return;
            default:
                network.getClass();
                // For any kind other than 0 a lost network sets both flags to false.
                this.monitor.defaultNetworkState.compareAndSetValue(null, false);
                this.monitor.cellularState.compareAndSetValue(null, false);
        }
    }
}
