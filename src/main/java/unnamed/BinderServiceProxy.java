/*
 * Wraps a binder and its interface descriptor; transactChecked sends a parcel the caller has
 * already filled, waits for the reply and rethrows any exception that the remote side wrote into
 * it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderServiceProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BinderServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final void transactChecked(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, data, reply, 0);
            reply.readException();
        } finally {
            // The caller's data parcel is recycled here as well, so the caller must not touch it
            // after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
