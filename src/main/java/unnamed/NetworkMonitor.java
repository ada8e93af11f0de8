/*
 * Tracks connectivity as three boolean state holders, each starting false and each exposed through
 * its own PlaybookStateFlow. The constructor registers a Wi-Fi network callback and a
 * default-network callback. Both are NetworkStateCallback instances bound to this monitor and told
 * apart by their second argument.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import java.util.LinkedHashSet;

public final class NetworkMonitor {
    public final LinkedHashSet callbacks;
    public final ConflatedStateHolder wifiState;
    public final PlaybookStateFlow wifiFlow;
    public final ConflatedStateHolder defaultNetworkState;
    public final PlaybookStateFlow defaultNetworkFlow;
    public final ConflatedStateHolder cellularState;
    public final PlaybookStateFlow cellularFlow;

    public NetworkMonitor(Context context) {
        // The service is looked up from the application context, and when it is null no callback
        // is registered.
        ConnectivityManager connectivityManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        this.callbacks = new LinkedHashSet<>();
        // All three holders share this same boxed false as their start value.
        Boolean initial = Boolean.FALSE;
        this.wifiState = StateFlowFactory.mutableStateFlow(initial);
        this.wifiFlow = new PlaybookStateFlow(this.wifiState);
        this.defaultNetworkState = StateFlowFactory.mutableStateFlow(initial);
        this.defaultNetworkFlow = new PlaybookStateFlow(this.defaultNetworkState);
        this.cellularState = StateFlowFactory.mutableStateFlow(initial);
        this.cellularFlow = new PlaybookStateFlow(this.cellularState);
        // Transport type 1 is Wi-Fi.
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(1).build(),
                    new NetworkStateCallback(this, 0));
        }
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(new NetworkStateCallback(this, 1));
        }
    }
}
