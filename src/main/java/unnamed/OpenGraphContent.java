/*
 * Parcelable content that extends e50 with an i50 action and a caption string. The parcel
 * constructor and writeToParcel must keep the same order: superclass data, then the action, then
 * the caption, or reading back misaligns every field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphContent extends e50<OpenGraphContent, Object> {
    public static final Parcelable.Creator<OpenGraphContent> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new OpenGraphContent(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new OpenGraphContent[i];
        }
    };
    public final i50 action;
    public final String caption;

    public OpenGraphContent(Parcel parcel) {
        super(parcel);
        i50.b builder = new i50.b();
        l50 parcelAction = (i50) parcel.readParcelable(i50.class.getClassLoader());
        // A null action leaves the Bundle empty; otherwise the entries of a clone of its Bundle
        // are copied in and og:type is set again explicitly.
        if (parcelAction != null) {
            builder.a.putAll((Bundle) parcelAction.c.clone());
            builder.a.putString("og:type", parcelAction.c.getString("og:type"));
        }
        this.action = new i50(builder, null);
        this.caption = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.action, 0);
        parcel.writeString(this.caption);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
