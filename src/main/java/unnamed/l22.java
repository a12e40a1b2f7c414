/*
 * Decides, type by type, whether values are skipped when written or read. Non-enum anonymous or
 * local classes are skipped both ways, and a class matched by any rule in serializationStrategies
 * or deserializationStrategies is skipped in that direction. Method a returns null when neither
 * direction is excluded. Otherwise it returns an object whose a method skips the JSON value and
 * yields null when reading is excluded, and whose b method calls out.S() when writing is excluded.
 * In every other case it forwards to a delegate fetched once from gson.e and then reused. Both
 * rule lists start empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class l22 implements v12, Cloneable {

    public static final l22 INSTANCE = new l22();
    public List<ClassExclusionRule> serializationStrategies = Collections.emptyList();
    public List<ClassExclusionRule> deserializationStrategies = Collections.emptyList();

    @Override
    public <T> u12<T> a(final h12 gson, final s32<T> type) {
        Class<? super T> rawType = type.getRawType();
        final boolean skipSerialize = this.isAnonymousOrLocal(rawType) || this.isExcludedByStrategy(rawType, true);
        final boolean skipDeserialize = this.isAnonymousOrLocal(rawType) || this.isExcludedByStrategy(rawType, false);
        if (skipSerialize || skipDeserialize) {
            boolean excludeRead = skipDeserialize;
            boolean excludeWrite = skipSerialize;
            return new u12<T>() {
                // Fetched only when a non-excluded direction is first used, so a type excluded
                // both ways never looks it up.
                private u12<T> delegate;

                @Override
                public T a(JsonReader2 in) {
                    if (excludeRead) {
                        in.skipValue();
                        return null;
                    }
                    u12<T> delegate = this.delegate;
                    if (delegate == null) {
                        delegate = gson.e(l22.this, type);
                        this.delegate = delegate;
                    }
                    return delegate.a(in);
                }

                @Override
                public void b(u32 out, T value) {
                    if (excludeWrite) {
                        out.S();
                        return;
                    }
                    u12<T> delegate = this.delegate;
                    if (delegate == null) {
                        delegate = gson.e(l22.this, type);
                        this.delegate = delegate;
                    }
                    delegate.b(out, value);
                }
            };
        }
        return null;
    }

    public final boolean isExcludedByStrategy(Class<?> cls, boolean z) {
        // z true selects the serialization rules and false the deserialization rules; the first
        // match wins, and an empty list excludes nothing.
        for (ClassExclusionRule strategy : z ? this.serializationStrategies : this.deserializationStrategies) {
            if (strategy.excludes(cls)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares both rule lists; the
            // exception cannot occur because the class implements Cloneable.
            return (l22) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean isAnonymousOrLocal(Class<?> cls) {
        // Enum constants with bodies are anonymous classes, so enums are exempted here.
        return !Enum.class.isAssignableFrom(cls) && (cls.isAnonymousClass() || cls.isLocalClass());
    }

}
