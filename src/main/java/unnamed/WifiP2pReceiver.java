/*
 * Feeds Wi-Fi peer-to-peer broadcasts into a P2pHostController, with mode choosing one of two
 * handlers. Mode 0 tracks the discovery state: it stores the discovering flag, adjusts peersFound
 * or discoveryStartTime when discovery stops, and always sends Unit to controller.commands. Any
 * other mode handles the P2P state and connection broadcasts, updating wifiEnabled, groupPending
 * and lastAttemptTime and calling updateState and startGroup.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Build;

public final class WifiP2pReceiver extends BroadcastReceiver {
    public final int mode;
    public final P2pHostController controller;

    public WifiP2pReceiver(P2pHostController p2pHostController, int mode) {
        this.mode = mode;
        this.controller = p2pHostController;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                context.getClass();
                intent.getClass();
                // Only the value 2 sets discovering; a missing extra defaults to 1 and counts as
                // not discovering.
                boolean z = intent.getIntExtra("discoveryState", 1) == 2;
                this.controller.discovering = z;
                if (!z) {
                    P2pHostController p2pHostController = this.controller;
                    // When discovery stops, a set peersFound flag is consumed and cleared;
                    // otherwise discoveryStartTime is set to the current time.
                    if (p2pHostController.peersFound) {
                        p2pHostController.peersFound = false;
                    } else {
                        p2pHostController.discoveryStartTime = System.currentTimeMillis();
                    }
                }
                // The command is sent for every discovery broadcast, whether discovery stopped or
                // not.
                this.controller.commands.send(Unit.INSTANCE);
                return;
            default:
                context.getClass();
                intent.getClass();
                String action = intent.getAction();
                if (action != null) {
                    // The string hash is only a quick pre-check: each branch still confirms the
                    // exact action with equals, and any other action returns without effect.
                    int hashCode = action.hashCode();
                    if (hashCode != -1772632330) {
                        if (hashCode != 1695662461 || !action.equals("android.net.wifi.p2p.STATE_CHANGED")) {
                            return;
                        }
                        P2pHostController p2pHostController2 = this.controller;
                        // wifi_p2p_state counts as enabled only when it equals 2, with 1 as the
                        // default; z3 marks a change from disabled to enabled.
                        boolean z2 = intent.getIntExtra("wifi_p2p_state", 1) == 2;
                        boolean z3 = z2 && !p2pHostController2.wifiEnabled;
                        p2pHostController2.wifiEnabled = z2;
                        if (z2) {
                            // Only a change from off to on resets attempts and starts a group; a
                            // repeated enabled broadcast does nothing.
                            if (z3) {
                                p2pHostController2.attempts = 0;
                                p2pHostController2.startGroup();
                                return;
                            }
                            return;
                        } else {
                            // When P2P is disabled, the pending flag is cleared, the state is
                            // updated and startGroup is called right away.
                            p2pHostController2.groupPending = false;
                            p2pHostController2.updateState();
                            p2pHostController2.startGroup();
                            return;
                        }
                    }
                    if (!action.equals("android.net.wifi.p2p.CONNECTION_STATE_CHANGE")) {
                        return;
                    }
                    P2pHostController p2pHostController3 = this.controller;
                    // On API 33 and later the parcelable is read through
                    // EditorBoundsBuilders.getP2pInfo; older releases use the untyped
                    // getParcelableExtra, which API 33 deprecated. A missing info object ends the
                    // handling.
                    WifiP2pInfo wifiP2pInfo = Build.VERSION.SDK_INT >= 33 ? (WifiP2pInfo) EditorBoundsBuilders.getP2pInfo(intent) : (WifiP2pInfo) intent.getParcelableExtra("wifiP2pInfo");
                    if (wifiP2pInfo != null) {
                        long now = System.currentTimeMillis();
                        // A formed group owned by this device sets groupPending. lastAttemptTime
                        // is set only while it is still 0 or less, so the earliest recorded time
                        // is kept.
                        if (wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner) {
                            p2pHostController3.groupPending = true;
                            if (p2pHostController3.lastAttemptTime <= 0) {
                                p2pHostController3.lastAttemptTime = now;
                            }
                            p2pHostController3.updateState();
                            return;
                        }
                        long lastAttempt = p2pHostController3.lastAttemptTime;
                        // Otherwise a retry happens if no attempt time is recorded or at least
                        // 3000 ms have passed since it. Example: lastAttemptTime 10000 and now
                        // 12500 give 2500 < 3000, so the broadcast is ignored, while now 13000
                        // gives 3000 and retries.
                        if (lastAttempt <= 0 || now - lastAttempt >= 3000L) {
                            p2pHostController3.groupPending = false;
                            p2pHostController3.updateState();
                            p2pHostController3.startGroup();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
