/*
 * Wraps a binder and sends requests tagged with an interface token: callers fill a parcel from
 * obtainRequestParcel and pass it to transactAndRead with a transaction code. They must recycle
 * the reply that comes back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy2 implements IInterface {
    public final IBinder vendingService;
    public final String stubClassDescriptor;

    public RemoteServiceProxy2(IBinder vendingService, String stubClassDescriptor){
        this.vendingService = vendingService;
        this.stubClassDescriptor = stubClassDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return vendingService;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.stubClassDescriptor);
        return parcel;
    }

    // Sends the request and returns the reply; the request parcel is always recycled
    public final Parcel transactAndRead(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.vendingService.transact(code, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; flag 0 makes this a
            // two-way call that waits for the reply.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
