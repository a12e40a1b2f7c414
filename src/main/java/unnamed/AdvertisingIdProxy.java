/*
 * Client-side binder proxy: each call writes the descriptor as the interface token, sends the
 * parcel through transact with a method code (1 for getId, 2 for the tracking flag), reads the
 * reply, then recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {
    public final IBinder binder;
    public final String descriptor;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        int i = Defaults.ZERO;
        // Аргумент передаётся как 1 или 0 в зависимости от z
        obtain.writeInt(z ? 1 : 0);
        Parcel reply = transact(2, obtain);
        // Any nonzero reply int counts as true.
        boolean z2 = reply.readInt() != 0;
        reply.recycle();
        return z2;
    }

    /**
     * Returns the reply still unread, for the caller to read and recycle. readException rethrows
     * an exception the remote side reported. On failure the reply is recycled before rethrowing,
     * and the request parcel is recycled in every case.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RemoteException | RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        Parcel reply = transact(1, obtain);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public AdvertisingIdProxy(IBinder iBinder) {
        binder = iBinder;
        descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }
}
