/*
 * Binder that is its own IInterface under the given descriptor and hands each transaction's code
 * and request parcel, without the reply parcel, to dispatchRequest.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {
    public AidlStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 try Binder's own handling first and fall through if unhandled;
        // lower codes must carry this descriptor's token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchRequest(code, data);
    }

    public boolean dispatchRequest(int index, Parcel data) {
        throw null;
    }
}
