/*
 * invoke uses only the composer argument and the fields captured at construction. It calls
 * renderSyncStatusPanel once with the stored status and scope and returns UnitValue.INSTANCE. The
 * case 0 and default branches make the same call.
 */
package unnamed;

import com.renmebex.app.data.SyncStatus;

/**
 * Re-invokes the sync status composable with the captured arguments; `changedFlags` is the
 * composable's changed-arguments bitmask.
 */
public final class SyncStatusInvoker implements FunctionTwo {

    public final int variant;
    public final SyncStatus status;
    public final ChainableStep scope;
    public final int changedFlags;

    public SyncStatusInvoker(SyncStatus status, ChainableStep scope, int changedFlags, int variant) {
        this.variant = variant;
        this.status = status;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final int switchingId = this.variant;
        final UnitValue result = UnitValue.INSTANCE;
        final int changedValue = this.changedFlags;
        final ChainableStep scope = this.scope;
        final SyncStatus status = this.status;
        final UiComposer composerValue = (UiComposer) composer;
        ((Integer) changed).getClass();
        switch (switchingId) {
            case 0:
                // OR-ing 1 sets the lowest bit of the captured flags before updateChangedFlags
                // processes them, so 4 becomes 5.
                FileWriter.renderSyncStatusPanel(status, scope, composerValue, ChangedBitsKt.updateChangedFlags(changedValue | 1));
                return result;
            default:
                FileWriter.renderSyncStatusPanel(status, scope, composerValue, ChangedBitsKt.updateChangedFlags(changedValue | 1));
                return result;
        }
    }
}
