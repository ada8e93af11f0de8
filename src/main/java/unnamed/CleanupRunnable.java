/*
 * Runs one of several cleanup actions, picked by an integer variant, on a single stored target
 * object. Each variant casts the target to its own type and releases what that type holds, such as
 * listeners, windows, handles, action modes or tokens. The caller must pair each variant with a
 * target of the matching type, or run fails with a ClassCastException.
 */
package unnamed;

import android.view.ActionMode;

import com.renmebex.app.R;

public final class CleanupRunnable implements Task {
    public final Object target;
    /**
     * Selects the cleanup branch in run. Variants 0 to 8 each name a target type, and any other
     * value treats the target as a Gate.
     */
    public final int variant;

    public CleanupRunnable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                Launcher launcher = ((LauncherHolder) this.target).launcher;
                // An uninitialized launcher is reported through Check2.fail instead of being
                // unregistered.
                if (launcher != null) {
                    launcher.unregister();
                    return;
                } else {
                    Check2.fail("Launcher has not been initialized");
                    return;
                }
            case 1:
                DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                dialogWrapper.dismiss();
                // Dismisses the dialog before disposing its callbacks.
                dialogWrapper.callbacks.dispose();
                return;
            case 2:
                BackDispatcherOwner backDispatcherOwner = (BackDispatcherOwner) this.target;
                // Disposes first, then clears the lifecycle-owner tag, and only then detaches the
                // view from the window manager at once.
                backDispatcherOwner.dispose();
                backDispatcherOwner.setTag(R.id.view_tree_lifecycle_owner, null);
                backDispatcherOwner.windowManager.removeViewImmediate(backDispatcherOwner);
                return;
            case 3:
                SelectionActionModeController selectionActionModeController = (SelectionActionModeController) this.target;
                ApiService apiService = selectionActionModeController.apiService;
                ServiceHandle serviceHandle = apiService.handle;
                // The service handle is released only when present, but the service is reset
                // either way.
                if (serviceHandle != null) {
                    serviceHandle.release();
                }
                apiService.reset();
                ActionMode actionMode = selectionActionModeController.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Clears the field after finishing, so a later cleanup sees no action mode and
                // skips finish.
                selectionActionModeController.actionMode = null;
                return;
            case 4:
                // Reads the current handle value at run time, so a handle set after construction
                // is still closed.
                ClosableHandle closableHandle = (ClosableHandle) ((ButtonCallback) this.target).handle.getValue();
                if (closableHandle != null) {
                    closableHandle.close();
                    return;
                }
                return;
            case 5:
                ((DelegatingStore) this.target).helper.invoke();
                return;
            case 6:
                ((Handler2) this.target).stop();
                return;
            case 7:
                Slot slot = (Slot) this.target;
                // Drops the slot's owner reference and nothing else.
                slot.owner = null;
                return;
            case 8:
                Subscription subscription = (Subscription) this.target;
                Token token = subscription.token;
                if (token != null) {
                    // Deactivates the token before detaching it, so any code that still holds the
                    // token sees it as inactive.
                    token.active = false;
                }
                subscription.token = null;
                return;
            default:
                ((Gate) this.target).closed = true;
                return;
        }
    }
}
