/*
 * Base for binder proxies that send calls to a remote IBinder. newParcel starts a request stamped
 * with the interface descriptor, the caller writes its arguments, and transact sends the request
 * and checks the reply. asBinder returns the remote binder whatever classId holds.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RemoteServiceProxy implements IInterface {

    public final int classId;
    public final IBinder remote;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor, int classId) {
        this.classId = classId;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.classId) {
            case 0:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * Both the request and the reply are recycled, so the caller must not touch the passed parcel
     * afterwards. readException rethrows an exception the remote side wrote into the reply, and
     * any failure propagates unchanged.
     */
    public void transact(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
