/*
 * Bridges WifiP2pManager's connection-info callback to a waiting continuation, with kind deciding
 * the resume value: the group owner's address, whether this device owns the group, or the raw
 * WifiP2pInfo. Each kind resumes only while continuation.r() is a SuspendedState; otherwise the
 * info is dropped.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import java.net.InetAddress;

public final class WifiConnectionInfoListener implements WifiP2pManager.ConnectionInfoListener {
    /**
     * Selects the branch in onConnectionInfoAvailable; values other than 0 and 1 forward the info
     * unchanged.
     */
    public final int kind;
    public final ContinuationImpl continuation;

    public WifiConnectionInfoListener(ContinuationImpl continuationImpl, int kind) {
        this.kind = kind;
        this.continuation = continuationImpl;
    }

    @Override
    public final void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        int kind = this.kind;
        boolean isOwner = false;
        ContinuationImpl continuationImpl = this.continuation;
        switch (kind) {
            case 0:
                // Resumes with the group owner's address, only when this device joined a formed group as a client.
                InetAddress inetAddress = null;
                if (wifiP2pInfo != null) {
                    WifiP2pInfo info;
                    // inetAddress stays null, and null is what the continuation receives, when the
                    // info is null, no group is formed, or this device is the owner.
                    if (wifiP2pInfo.groupFormed && !wifiP2pInfo.isGroupOwner) {
                        info = wifiP2pInfo;
                    } else {
                        info = null;
                    }
                    if (info != null) {
                        inetAddress = info.groupOwnerAddress;
                    }
                }
                if (continuationImpl.r() instanceof SuspendedState) {
                    continuationImpl.resumeWith(inetAddress);
                    return;
                }
                return;
            case 1:
                // Resumes with whether this device owns a formed group.
                if (continuationImpl.r() instanceof SuspendedState) {
                    // A null info or an unformed group resumes with false instead of being
                    // skipped.
                    if (wifiP2pInfo != null && wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner) {
                        isOwner = true;
                    }
                    continuationImpl.resumeWith(Boolean.valueOf(isOwner));
                    return;
                }
                return;
            default:
                if (continuationImpl.r() instanceof SuspendedState) {
                    // The info is passed through even when it is null.
                    continuationImpl.resumeWith(wifiP2pInfo);
                    return;
                }
                return;
        }
    }
}
