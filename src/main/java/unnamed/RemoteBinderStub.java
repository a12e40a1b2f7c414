/*
 * Base Binder stub that registers itself under a descriptor and routes incoming transactions:
 * system codes go to Binder, and after an interface-token check the rest go to onOtherTransact,
 * which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderStub extends Binder implements IInterface {
    public RemoteBinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        // Codes above 16777215 (Binder.LAST_CALL_TRANSACTION) are system transactions; if Binder
        // does not handle one it still falls through to onOtherTransact. For other codes
        // enforceInterface throws SecurityException on a descriptor mismatch.
        if (i > 16777215) {
            z = super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return z ? z : onOtherTransact(i, parcel, parcel2, i2);
    }

    public boolean onOtherTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }
}
