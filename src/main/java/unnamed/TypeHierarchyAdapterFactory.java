/*
 * Gson factory that hands one delegate adapter to the base type and to every subtype of it. For
 * other types it returns null, so Gson moves on to other factories. Reads are checked against the
 * requested raw type, so a delegate result of the wrong subclass fails instead of being returned.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class<?> baseType;

    public final TypeAdapter typeAdapter;

    public TypeHierarchyAdapterFactory(Class<?> baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.typeAdapter = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!this.baseType.isAssignableFrom(rawType)) {
            return null;
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Writing needs no check, since any value of T already lies within the base type's
                // hierarchy.
                typeAdapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T read = (T) typeAdapter.read(in);
                // Null passes through; asking for Integer when the delegate reads a Double fails
                // with "Expected a java.lang.Integer but was java.lang.Double".
                if (read == null || rawType.isInstance(read)) {
                    return read;
                }
                throw new JsonSyntaxException(StringUtil.newBuilder("Expected a ").append(rawType.getName()).append(" but was ").append(read.getClass().getName()).toString());
            }
        };
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("Factory[typeHierarchy=").append(this.baseType.getName()).append(",adapter=").append(this.typeAdapter).append("]").toString();
    }
}
