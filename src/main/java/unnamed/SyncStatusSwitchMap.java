/*
 * Maps each SyncStatus ordinal to a fixed case number, 1 for LOCAL_ONLY, 2 for SYNCING and 3 for
 * SYNCED, so switches on sync status do not depend on constant order. A constant missing at run
 * time raises NoSuchFieldError, which is caught, and its slot stays 0.
 */
package unnamed;

import com.renmebex.app.data.SyncStatus;

public abstract class SyncStatusSwitchMap {
    public static final int[] $SwitchMap$com$renmebex$app$data$SyncStatus;

    static {
        int[] ordinals = new int[SyncStatus.values().length];
        try {
            ordinals[SyncStatus.LOCAL_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SyncStatus.SYNCING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SyncStatus.SYNCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$renmebex$app$data$SyncStatus = ordinals;
    }
}
