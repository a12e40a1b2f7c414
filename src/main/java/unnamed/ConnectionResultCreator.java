/*
 * Rebuilds a ConnectionResult from a Parcel: a header read first gives the end position, then
 * tagged fields are read until dataPosition reaches it. Field 1 is the version code, 2 the status,
 * 3 a PendingIntent and 4 the error string, and any other tag is skipped. Fields that never appear
 * keep their defaults of 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int fieldIndex;
        // size is compared against dataPosition, so it acts as an end offset rather than a count
        // of fields.
        int size = Preconditions.readHeader(parcel);
        int versionCode = 0;
        PendingIntent intent = null;
        String errorString = null;
        int status = 0;
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            // Only the low 16 bits hold the field id; the whole header is still passed to each
            // reader.
            fieldIndex = 0xFFFF & header;
            if (fieldIndex != 1) {
                if (fieldIndex != 2) {
                    if (fieldIndex != 3) {
                        if (fieldIndex != 4) {
                            Preconditions.skipUnknownField(parcel, header);
                        } else {
                            errorString = Preconditions.readString(parcel, header);
                        }
                    } else {
                        intent = Preconditions.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    status = Preconditions.readIntField(parcel, header);
                }
            } else {
                versionCode = Preconditions.readIntField(parcel, header);
            }
        }

        // Runs after the loop, so it sees the position left by the last field read.
        Preconditions.validateEnd(parcel, size);

        return new ConnectionResult(versionCode, status, intent, errorString);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates; every element starts as null.
        return new ConnectionResult[size];
    }
}
