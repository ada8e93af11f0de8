/*
 * Two suspend lambdas, chosen by caseId, each hold some UI state while a signal is pending and
 * undo it afterwards. Case 0 shows a floating action-mode toolbar for a view, built from a
 * ToolbarCallbackSpec that an optional decorator may replace. It waits on a DismissAwaiter, then
 * releases the hide gate, finishes the action mode or posts a hide task, and removes any pending
 * show task. Case 1 publishes a PendingItem as the active item, waits on its completion signal,
 * then clears the active state. In both cases a failure during the wait is caught, the cleanup
 * still runs, and the failure is thrown again afterwards.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View

class ViewPostCoroutine(
    val source: UiController,
    val input: Any?,
    completion: ResumeHandle?,
    val caseId: Int,
) : SuspendBlock(1, completion), Action1 {
    var stateIndex = 0

    override fun create(completion: ResumeHandle): ResumeHandle {
        val caseId = this.caseId
        val input = this.input
        val source = this.source
        when (caseId) {
            0 -> return ViewPostCoroutine(source as ToolbarPresenter, input as SelectionController, completion, 0)
            else -> return ViewPostCoroutine(source as ActiveItemHolder, input as PendingItem, completion, 1)
        }
    }

    override fun invoke(value: Any?): Any? {
        val completion = value as ResumeHandle
        when (caseId) {
            0 -> return (create(completion) as ViewPostCoroutine).invokeSuspend(Unit)
            else -> return (create(completion) as ViewPostCoroutine).invokeSuspend(Unit)
        }
    }

    // Resumes at the label stored in stateIndex.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val toolbar = source as ToolbarPresenter
                val hideGate = toolbar.hideGate
                val view: View = toolbar.view
                var failure: Throwable? = null
                // On resume, a failed result is captured instead of thrown, so the cleanup below
                // runs first.
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val awaiter = DismissAwaiter()
                    val controller = input as SelectionController
                    var spec = ToolbarCallbackSpec(
                        awaiter,
                        ToolbarAction(toolbar, controller, 0),
                        ToolbarAction(toolbar, controller, 1),
                        view
                    )
                    val decorator = toolbar.specDecorator
                    if (decorator != null) {
                        // A decorator that returns null leaves the original spec in place.
                        val decorated = decorator.invoke(spec) as ToolbarCallbackSpec?
                        if (decorated != null) {
                            spec = decorated
                        }
                    }
                    val handler: Handler? = view.handler
                    // The action mode must start on the view's looper. From any other thread, the
                    // show task is posted instead, and that task is created for each call.
                    if (Looper.myLooper() !== handler?.looper) {
                        val showTask = ShowToolbarRunnable(toolbar, spec, awaiter, 0)
                        // The posted task is kept in toolbar.showTask so the cleanup can remove it
                        // if it has not run yet.
                        toolbar.showTask = showTask
                        view.post(showTask)
                    } else {
                        // If startActionMode returns null, the coroutine returns Unit right away,
                        // without waiting and without the cleanup below.
                        val mode: ActionMode = view.startActionMode(FloatingActionModeCallback(spec), 1) ?: return Unit
                        toolbar.actionMode = mode
                    }
                    try {
                        // stateIndex is set before awaiting so that a resume enters the state 1
                        // branch.
                        stateIndex = 1
                        if (awaiter.signal.awaitSignal(this) === suspended) {
                            return suspended
                        }
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                }
                // Hides the toolbar on the view's thread once the wait ends.
                hideGate.release()
                val viewHandler: Handler? = view.handler
                if (Looper.myLooper() !== viewHandler?.looper) {
                    // The hide task is created once and reused from toolbar.hideTask on later
                    // calls.
                    var hideTask: Runnable? = toolbar.hideTask
                    if (hideTask == null) {
                        hideTask = TaskRunnable(4, toolbar)
                        toolbar.hideTask = hideTask
                    }
                    view.post(hideTask)
                } else {
                    val mode = toolbar.actionMode
                    if (mode != null) {
                        mode.finish()
                    }
                }
                val showTask = toolbar.showTask
                if (showTask != null) {
                    // Removing the show task keeps a posted show from running after the wait has
                    // ended.
                    view.removeCallbacks(showTask)
                }
                // actionMode is cleared here even when the hide was only posted.
                toolbar.actionMode = null
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                val item = input as PendingItem
                val activeState = (source as ActiveItemHolder).activeState
                var failure: Throwable? = null
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    try {
                        // The item stays active only for the wait, and it is cleared below even
                        // when the wait fails.
                        activeState.value = item
                        stateIndex = 1
                        if (item.completion.awaitSignal(this) === suspended) {
                            return suspended
                        }
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                }
                activeState.value = null
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
        }
    }
}
