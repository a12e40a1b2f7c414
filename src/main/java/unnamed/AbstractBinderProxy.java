/*
 * Wraps a remote binder and its interface descriptor so subclasses can make blocking binder calls.
 * A caller gets a request parcel from createParcel, fills it, and passes it to transactVoid or
 * transactForResult. Both recycle the request, turn an exception written into the reply back into
 * a thrown one, and rethrow any failure unchecked through rethrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AbstractBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AbstractBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The interface token must come first so the receiving side can check it against its own
     * descriptor before reading the arguments.
     */
    public final Parcel createParcel() {
        Parcel out = Parcel.obtain();
        out.writeInterfaceToken(this.descriptor);
        return out;
    }
    public final void transactVoid(int code, Parcel request) {
        try {
            Parcel ignore = Parcel.obtain();
            try {
                this.binder.transact(code, request, ignore, 0);
                // Throws here if the remote side wrote an exception into the reply.
                ignore.readException();
            } finally {
                request.recycle();
                ignore.recycle();
            }
        } catch (Throwable any) {
            throw rethrow(any);
        }
    }
    /**
     * The caller owns the returned parcel and must recycle it. It is recycled here only when a
     * RemoteException or RuntimeException is thrown.
     */
    public final Parcel transactForResult(int code, Parcel request) {
        try {
            Parcel out = Parcel.obtain();
            try {
                // Flags 0 makes this a two-way call that waits for the reply.
                this.binder.transact(code, request, out, 0);
                out.readException();
            } catch (RemoteException | RuntimeException e) {
                out.recycle();
                throw e;
            } finally {
                // The request is recycled on every path, so callers must not touch it after this
                // call.
                request.recycle();
            }
            return out;
        } catch (Throwable any) {
            throw rethrow(any);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
