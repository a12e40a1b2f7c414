/*
 * Rebuilds a ParcelData from a Parcel by reading tagged fields up to the end position given by the
 * object header, then checking that the reader stopped exactly there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    // end is the absolute data position where this object's fields stop; the loop reads fields
    // while the position is before it.
    int end = Preconditions.validateObjectHeader(parcel);
    long j = 0;
    long j2 = 0;
    String str = null;
    String str2 = null;
    String str3 = null;
    Bundle bundle = null;
    String str4 = null;
    boolean z = false;

    while (parcel.dataPosition() < end) {
      int k = parcel.readInt();
      // Only the low 16 bits choose the field; for example, a tag of 0x00080004 selects field 4
      // (str). Fields may arrive in any order, and absent ones keep 0, false or null.
      switch (0xFFFF & k) {
        case 1:
          j = Preconditions.readLong(parcel, k);
          break;
        case 2:
          j2 = Preconditions.readLong(parcel, k);
          break;
        case 3:
          z = Preconditions.readBoolean(parcel, k);
          break;
        case 4:
          str = Preconditions.createString(parcel, k);
          break;
        case 5:
          str2 = Preconditions.createString(parcel, k);
          break;
        case 6:
          str3 = Preconditions.createString(parcel, k);
          break;
        case 7:
          bundle = Preconditions.createBundle(parcel, k);
          break;
        case 8:
          str4 = Preconditions.createString(parcel, k);
          break;
        default:
          // Unrecognized ids are skipped, so parcels that carry extra fields still parse.
          Preconditions.skipUnknownField(parcel, k);
          break;
      }
    }

    Preconditions.ensureAtEnd(parcel, end);
    // The boolean from field 3 is passed third, after both longs and before the strings.
    return new ParcelData(j, j2, z, str, str2, str3, bundle, str4);
  }

  public final Object[] newArray(int i) {
    return new ParcelData[i];
  }
}
