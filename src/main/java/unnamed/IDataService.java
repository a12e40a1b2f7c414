/*
 * Declares a Binder interface of five remote calls, each able to throw RemoteException when the
 * cross-process call fails; four take an ObjectWrapper and two return one.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDataService extends IInterface {

    ObjectWrapper fetchBuffer(ObjectWrapper zonePacket, String serializerName, int bufferFlags) throws RemoteException;

    int checkAccess(ObjectWrapper objectWrapper, String id, boolean logError) throws RemoteException;

    int verifyAccess(ObjectWrapper objectWrapper, String id, boolean logError) throws RemoteException;

    int getVersion() throws RemoteException;

    ObjectWrapper fetchItem(ObjectWrapper zonePacket, String itemName, int zoneVersion) throws RemoteException;
}
