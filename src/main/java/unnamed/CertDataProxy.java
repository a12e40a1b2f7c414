/*
 * Binder client for the ICertData interface. Each method sends an empty request under a
 * transaction code (1 for the wrapper, 2 for the size), reads one value from the reply and
 * recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteServiceProxy2 implements CertDataInterface {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getSize() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainRequestParcel());
        int result = reply.readInt();
        // The int has already been read out, so the reply can be recycled before returning.
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getWrapper() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainRequestParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
