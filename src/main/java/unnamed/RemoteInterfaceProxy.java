/*
 * Sends one-way binder calls. obtainRequestParcel returns a parcel headed by the descriptor's
 * interface token, and the caller writes the arguments. transactAndRecycle sends it and recycles
 * it even when transact throws, so the parcel must not be reused afterwards.
 */
package unnamed;

public class RemoteInterfaceProxy implements android.os.IInterface {
    public final android.os.IBinder binder;
    public final String descriptor;

    public RemoteInterfaceProxy(android.os.IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this.binder;
    }

    public final android.os.Parcel obtainRequestParcel() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final void transactAndRecycle(final int transactionCode, final android.os.Parcel parcel) {
        try {
            try {
                // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
                // passed.
                this.binder.transact(transactionCode, parcel, null, android.os.IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast checks nothing, so the original throwable, checked or not, propagates
        // unchanged rather than wrapped.
        throw (T) thrown;
    }
}
