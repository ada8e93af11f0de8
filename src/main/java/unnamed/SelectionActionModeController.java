/*
 * Controls a floating action-mode toolbar for a View, with callbacks for item actions and for
 * dismissal. The constructor wires three ModeCallback instances, modes 0, 1 and 2, back to this
 * controller, and places the mode 0 one inside an ApiService. showAndAwait routes each show
 * request through the queue mutex and awaits it.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class SelectionActionModeController implements ToolbarController {
    public ActionMode actionMode;
    public FloatingCallback callbackHolder;
    public Runnable hideRunnable;
    public final ApiService apiService;
    public final ModeCallback hideCallback;
    public final ActionCallback2 onAction;
    public final Action0 onDismiss;
    public final SerialMutex queue;
    public final ModeCallback showCallback;
    public final View view;

    public SelectionActionModeController(View view, ActionCallback2 onAction, Action0 onDismiss) {
        this.view = view;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.queue = new SerialMutex();
        this.apiService = new ApiService(new ModeCallback(this, 0));
        this.showCallback = new ModeCallback(this, 1);
        this.hideCallback = new ModeCallback(this, 2);
    }

    @Override
    public final Object showAndAwait(ToolbarRequest request, ResumeHandle continuation) {
        ShowActionModeTask task = new ShowActionModeTask(this, request, null, 0);
        SerialMutex mutex = this.queue;
        // getClass forces a NullPointerException on a null queue before the task is wrapped.
        mutex.getClass();
        Object result = ColorUtils.coroutineScoped(new MutexTask(mutex, task, null, 3), continuation);
        // Returns the suspension marker while the wrapped task is pending, and the unit value once
        // it completes.
        return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
