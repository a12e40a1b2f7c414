/*
 * A Gson factory that hands out its single stored adapter when the requested raw type is exactly
 * typeA or typeB. For any other type it returns null, so Gson tries the next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 两种类型共用同一适配器的工厂
 */
public final class PairTypeAdapterFactory implements TypeAdapterFactory {
    public final Class typeA, typeB;
    public final TypeAdapter adapter;

    public PairTypeAdapterFactory(Class typeA, Class typeB, TypeAdapter adapter) {
        this.typeA = typeA;
        this.typeB = typeB;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // The check is by class identity, so subclasses of either type do not match.
        return rawType == typeA || rawType == typeB ? adapter : null;
    }

    @Override
    public String toString() {
        // Gives a string such as Factory[type=java.lang.Integer+int,adapter=...].
        return StringUtil.newBuilder("Factory[type=")
                .append(typeA.getName())
                .append("+")
                .append(typeB.getName())
                .append(",adapter=")
                .append(adapter)
                .append("]")
                .toString();
    }
}
