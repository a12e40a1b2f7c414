/*
 * Parcelable record of a package name, optional certificate data and two key-policy flags. The
 * binder constructor takes the in-process ICertData object when the binder has one, or else a
 * proxy. It fetches a wrapper, unwraps it to bytes and keeps them as CertificateBytes. A null
 * binder, wrapper or byte array, or a RemoteException, leaves the certificate null. writeToParcel
 * writes the four values as numbered fields inside an object header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class CertificateInfo extends ParcelableBase {
    public static final Parcelable.Creator<CertificateInfo> CREATOR = new ConnectionInfoCreator();
    public final String packageName;
    public final CertificateData certificate;
    public final boolean allowTestKeys;
    public final boolean allowSpecialKeys;

    public CertificateInfo(String packageName, IBinder certData, boolean allowTestKeys, boolean allowSpecialKeys) {
        this.packageName = packageName;
        CertificateBytes certificateBytes = null;
        if (certData != null) try {
            // Touches CertificateData's static state.
            int typeId = CertificateData.typeId;
            // Returns a local object only when the binder's implementation is in this process;
            // otherwise null, and the proxy is used.
            IInterface localInterface = certData.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
            ObjectWrapper wrapper = (localInterface instanceof CertDataService ? (CertDataService) localInterface : new CertDataServiceProxy(certData)).getWrapper();
            byte[] bytes = wrapper == null ? null : (byte[]) ActivityHolder.unwrap(wrapper);
            if (bytes != null) certificateBytes = new CertificateBytes(bytes);
        } catch (RemoteException e) {
            // The certificate stays unset.
        }
        this.certificate = certificateBytes;
        this.allowTestKeys = allowTestKeys;
        this.allowSpecialKeys = allowSpecialKeys;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must reach finishObjectHeader, which closes the object after
        // fields 1 to 4.
        int startPos = Preconditions.beginObjectHeader(dest, 20293);
        Preconditions.writeString(dest, 1, this.packageName, false);
        CertificateData localCertificate = this.certificate;
        Preconditions.writeBinder(dest, 2, localCertificate, false);
        // Each boolean is a field header with id and size 4, followed by an int of 1 or 0.
        Preconditions.writeHeader(dest, 3, 4);
        dest.writeInt(this.allowTestKeys ? 1 : 0);
        Preconditions.writeHeader(dest, 4, 4);
        dest.writeInt(this.allowSpecialKeys ? 1 : 0);
        Preconditions.finishObjectHeader(dest, startPos);
    }

    @SuppressWarnings("unused")
    public CertificateInfo(String packageName, CertificateData certificateData, boolean allowTestKeys, boolean allowSpecialKeys) {
        this.packageName = packageName;
        this.certificate = certificateData;
        this.allowTestKeys = allowTestKeys;
        this.allowSpecialKeys = allowSpecialKeys;
    }
}
