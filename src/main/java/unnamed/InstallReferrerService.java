/*
 * Binder interface that fetches install-referrer data as a Bundle, with a proxy that marshals the
 * call by hand. The request parcel carries the interface token, a presence flag and the bundle;
 * the reply carries an exception header, then a flag and an optional bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BinderStub implements InstallReferrerService {
        public static final int CODE;

        static {
            CODE = 0;
        }

        public static class StubProxy extends BinderProxy implements InstallReferrerService {
            public StubProxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override // unnamed.InstallReferrerService
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int flag = ParcelHelper.FLAG;
                // The 1 marks a non-null bundle, so bundle must not be null here.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Transaction code 1 selects getInstallReferrer; readException rethrows any
                    // exception the remote side wrote into the reply.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply is recycled before rethrowing, while finally recycles
                    // the request in every case.
                    obtain2.recycle();
                    throw e;
                } finally {
                    obtain.recycle();
                }
                // A leading 0 in the reply means the service returned no bundle.
                Bundle result = obtain2.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(obtain2);
                obtain2.recycle();
                return result;
            }
        }
    }
}
