/*
 * Describes a field by its number, its lite type and whether it repeats.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzko;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    int getNumber();

    zzko getLiteType();

    boolean isRepeated();
}
