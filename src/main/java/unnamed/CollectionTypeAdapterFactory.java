/*
 * Gson factory for any Collection type: it finds the element type, gets that type's adapter, and
 * gets an ObjectConstructor for the concrete collection. The resulting adapter reads a JSON array
 * into a new collection in element order, writes a collection as a JSON array, and maps null to
 * JSON null both ways.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final InstanceCreatorRegistry constructorConstructor;

    public CollectionTypeAdapterFactory(InstanceCreatorRegistry constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();
        // Returning null for types that are not collections lets Gson try its other factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type collectionType = $Gson$Types.f(type, rawType, Collection.class);
        // A wildcard is replaced by its first upper bound, so "? extends Foo" becomes Foo.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        // A collection with no type arguments, such as a raw List, gets Object elements.
        Type elementType = collectionType instanceof ParameterizedType ? ((ParameterizedType) collectionType).getActualTypeArguments()[0] : Object.class;
        TypeAdapter<?> newType = gson.getAdapter(TypeToken.get(elementType));

        ObjectConstructor<T> constructor = constructorConstructor.create(typeToken);
        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionTypeAdapter(gson, elementType, newType, constructor);
        return result;
    }


    public static final class CollectionTypeAdapter<E> extends TypeAdapter<Object> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(Gson context, Type elementType,
                                     TypeAdapter<E> elementAdapter,
                                     ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<>(context, elementAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader2 in) {
            // JSON null is read as a null collection, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // A new collection is built on each read, so results are never shared between calls.
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Object value) {
            // The value is cast without a check, so a non-collection value would fail here with a
            // ClassCastException.
            Collection<E> collection = (Collection<E>)value;
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
