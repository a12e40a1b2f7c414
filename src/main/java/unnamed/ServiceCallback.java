/*
 * Binder interface with one call that passes a CertificateInfo and an ObjectWrapper, returns a
 * boolean and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    boolean deliverResult(CertificateInfo certificateInfo, ObjectWrapper wrapper) throws RemoteException;
}
