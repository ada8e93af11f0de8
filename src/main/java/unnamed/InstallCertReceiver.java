/*
 * LocalBroadcaster receiver that keeps a client id, redirect URI and IInstallCertCallback from
 * construction. On each broadcast it passes all three, with the received PropertyBag, to
 * InstallCertActivityLauncher.g.
 */
package unnamed;

import com.microsoft.identity.common.internal.broker.IInstallCertCallback;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.microsoft.identity.common.java.util.ported.LocalBroadcaster;
import com.microsoft.identity.common.java.util.ported.PropertyBag;

public final class InstallCertReceiver implements LocalBroadcaster.IReceiverCallback {
    public final IInstallCertCallback callback;
    public final String clientId;
    public final String redirectUri;

    /**
     * No argument is checked; the values are stored as given and forwarded unchanged on every
     * onReceive, so one instance can serve repeated broadcasts.
     */
    public InstallCertReceiver(IInstallCertCallback callback, String clientId, String redirectUri) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.callback = callback;
    }

    @Override
    public final void onReceive(PropertyBag propertyBag) {
        String redirectUri = this.redirectUri;
        IInstallCertCallback callback = this.callback;
        InstallCertActivityLauncher.g(this.clientId, redirectUri, callback, propertyBag);
    }
}
