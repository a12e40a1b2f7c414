/*
 * Rebuilds a BundleData from a parcel by walking its tagged fields up to the end position given by
 * the object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link BundleData}
 */
public class BundleDataCreator implements Parcelable.Creator<BundleData> {
    @Override
    public BundleData createFromParcel(Parcel in) {
        int size = Preconditions.readObjectHeader(in);
        Bundle bundle = null;
        while (in.dataPosition() < size) {
            int field = in.readInt();
            // The char cast keeps the low 16 bits of the int as the field tag. Tag 2 holds the
            // bundle and any other tag is skipped, so a parcel without tag 2 yields a null bundle.
            switch ((char) field) {
                case 2: {
                    bundle = Preconditions.readBundle(in, field);
                    break;
                }
                default: {
                    Preconditions.skipUnknownField(in, field);
                    break;
                }
            }
        }
        Preconditions.validateObjectHeader(in, size);
        return new BundleData(bundle);
    }

    @Override
    public BundleData[] newArray(int size) {
        return new BundleData[size];
    }
}
