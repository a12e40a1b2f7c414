/*
 * Rebuilds a CertificateInfo from a parcel by reading tagged fields until the end position
 * obtained from qb0.L, then passing that position to qb0.u.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qb0.L(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields 1 to 4 map to the string, the binder and the two flags; other ids go to qb0.J,
        // and fields absent from the parcel keep null or false.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits carry the field id
            switch (65535 & readInt) {
                case 1:
                    str = qb0.q(parcel, readInt);
                    break;
                case 2:
                    iBinder = qb0.F(parcel, readInt);
                    break;
                case 3:
                    firstFlag = qb0.E(parcel, readInt);
                    break;
                case 4:
                    secondFlag = qb0.E(parcel, readInt);
                    break;
                default:
                    qb0.J(parcel, readInt);
                    break;
            }
        }
        qb0.u(parcel, end);
        return new CertificateInfo(str, iBinder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new CertificateInfo[i];
    }
}
