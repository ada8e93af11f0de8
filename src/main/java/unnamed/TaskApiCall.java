/*
 * Connects an API call to a task: failures given as a Status are wrapped in a StatusException, and
 * failures given as exceptions are set directly on the TaskSource. Execution runs through
 * runSafely, which maps remote errors to status failures. When no listener is stored under the
 * null key, execution completes the task with false.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskApiCall extends ApiCallBase {
    public final TaskSource taskSource;

    public TaskApiCall(final TaskSource taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    @Override
    public final void failWithStatus(final Status status) {
        // Wrapping the Status lets the task fail with an exception like the other failure paths.
        StatusException exception = new StatusException(status);
        taskSource.setException(exception);
    }

    @Override
    public final void failWithException(final Exception ex) {
        taskSource.setException(ex);
    }

    @Override
    public final void runSafely(final ClientSession session) throws DeadObjectException {
        try {
            // Lets the compiler accept the DeadObjectException handler below.
            if (false) {
                throw (DeadObjectException) null;
            }
            doExecute(session);
            return;
        } catch (DeadObjectException e) {
            failWithStatus(StatusMapper.fromException(e));
            throw e;
        } catch (RemoteException e) {
            failWithStatus(StatusMapper.fromException(e));
            return;
        } catch (RuntimeException e) {
            // Runtime errors fail the task directly, without a status.
            taskSource.setException(e);
            return;
        }
    }

    /**
     * Listener notifications are ignored by this call.
     */
    @Override
    public final void notifyListener(final CborMapEntry listener, final boolean booleanValue) {
    }

    @Override
    public final boolean hasCachedResult(final ClientSession clientSession) {
        // The result is false on both paths; the lookup only decides whether StringUtil.verify
        // runs.
        if (clientSession.listeners.get(null) == null) {
            return false;
        }
        StringUtil.verify();
        return false;
    }

    @Override
    public final NamedVersion[] getFeatures(final ClientSession clientSession) {
        // As with hasCachedResult, null is returned on both paths.
        if (clientSession.listeners.get(null) == null) {
            return null;
        }
        StringUtil.verify();
        return null;
    }

    public final void doExecute(final ClientSession clientSession) {
        // The null-key entry is removed as a side effect; only when none existed is the task
        // completed with false.
        if (clientSession.listeners.remove(null) == null) {
            TaskSource source = this.taskSource;
            Boolean result = Boolean.FALSE;
            TaskState task = source.task;
            // Completes the task with false unless it is already complete.
            synchronized (task.lock) {
                if (task.complete) {
                    return;
                }
                task.complete = true;
                task.result = result;
            }
            ((ListenerQueue) task.listeners).flush(task);
            return;
        }
        StringUtil.verify();
    }
}
