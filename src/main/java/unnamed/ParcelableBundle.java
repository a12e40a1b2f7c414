/*
 * Wraps a Bundle for parceling. Callers read typed values by key, iteration goes through a bundle
 * iterator, and writeToParcel stores a copy of the bundle as field 2 inside an object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * Parcelable {@link Bundle} implementation.
 */
public final class ParcelableBundle extends ParcelableBase implements Iterable<String> {

    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ExtraBundleCreator();

    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleIterator(this);
    }

    public final Object getObject(String key) {
        return this.bundle.get(key);
    }

    /**
     * Both numeric getters read the fixed key "value". A missing key yields 0 from the Bundle
     * getter, which is then boxed.
     */
    public final Long getLongValue() {
        return this.bundle.getLong("value");
    }

    public final Double getDoubleValue() {
        return this.bundle.getDouble("value");
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start returned here must be passed to the end call, which closes the object
        // after the bundle field is written.
        int headerStart = Preconditions.internalBeginObjectHeader(dest, 20293);
        Preconditions.internalWriteBundle(dest, 2, this.toBundle(), false);
        Preconditions.internalEndObjectHeader(dest, headerStart);
    }
}
