/*
 * Abstract task with a fixed integer code, whose subclasses supply four hooks: execute against an
 * ApiRequest, notify a listener, and report either a failure or a Status result. A static helper
 * turns a RemoteException into a Status with code 19, using the exception's class name and
 * message.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallTask {
    public final int code;

    public ApiCallTask(int code) {
        this.code = code;
    }

    public static Status fromRemoteException(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder(remoteException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(remoteException.getLocalizedMessage());
        return new Status(19, sb.toString());
    }

    public abstract void execute(ApiRequest apiRequest) throws DeadObjectException;

    public abstract void notifyListener(CborMapEntry cborMapEntry, boolean flag);

    public abstract void onFailure(Exception exc);

    public abstract void onResult(Status status);
}
