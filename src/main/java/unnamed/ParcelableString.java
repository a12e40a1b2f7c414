/*
 * Parcelable holding one string, built either from a Builder or from a parcel. The string is the
 * parcel's only content, so writeToParcel and the parcel constructor must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableString implements Parcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new Parcelable.Creator<ParcelableString>() {
        @Override // android.os.Parcelable.Creator
        public ParcelableString createFromParcel(Parcel parcel) {
            return new ParcelableString(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ParcelableString[] newArray(int i) {
            return new ParcelableString[i];
        }
    };
    public final String value;

    /**
     * Copies the builder's value; a builder never assigned yields a null value, which writeString
     * and readString carry through.
     */
    public ParcelableString(Builder builder) {
        this.value = builder.value;
    }

    public ParcelableString(Parcel parcel) {
        this.value = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.value);
    }

    public static class Builder {
        public String value;
    }
}
