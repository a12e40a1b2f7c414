/*
 * Chooses how to build objects of a requested type. create tries, in order, a creator registered
 * for the exact type, one for the raw class, the class's no-argument constructor, a built-in
 * default for Collection and Map kinds, and finally a FallbackSupplier. The first that applies is
 * returned as an InstanceSupplier, and objects are only built later, when construct() is called.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class InstanceCreatorRegistry {
    public final AccessibilityOverride accessor = AccessibilityOverride.instance;
    /**
     * Shared with whoever built the map, so lookups see later changes to it.
     */
    public final Map<Type, InstanceFactory<?>> creators;

    public InstanceCreatorRegistry(Map<Type, InstanceFactory<?>> instanceCreators) {
        this.creators = instanceCreators;
    }

    public <T> InstanceSupplier<T> create(final TypeHandle<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        // An exact Type match wins, so a creator for List<String> takes precedence over one for
        // List; both registered paths pass the full Type, not the raw class, to createInstance.
        InstanceFactory<T> typeCreator = (InstanceFactory<T>) this.creators.get(type);
        if (typeCreator != null) {
            final InstanceFactory<T> finalTypeCreator1 = typeCreator;
            final Type finalType1 = type;
            return new InstanceSupplier<T>() {
                @Override
                public T construct() {
                    return finalTypeCreator1.createInstance(finalType1);
                }
            };
        }

        InstanceFactory<T> rawTypeCreator = (InstanceFactory<T>) this.creators.get(rawType);
        if (rawTypeCreator != null) {
            final InstanceFactory<T> finalTypeCreator2 = rawTypeCreator;
            final Type finalType2 = type;
            return new InstanceSupplier<T>() {
                @Override
                public T construct() {
                    return finalTypeCreator2.createInstance(finalType2);
                }
            };
        }

        InstanceSupplier<T> defaultConstructor = null;
        try {
            // Interfaces and classes without a no-argument constructor throw NoSuchMethodException
            // here; it is swallowed so the search continues.
            Constructor<? super T> declaredConstructor = rawType.getDeclaredConstructor();
            // Access is opened once, at lookup time, rather than on each construction.
            if (!declaredConstructor.isAccessible()) {
                this.accessor.makeAccessible(declaredConstructor);
            }
            defaultConstructor = new NoArgsConstructorSupplier(this, declaredConstructor);
        } catch (NoSuchMethodException exception) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        InstanceSupplier<T> specialConstructor;
        // Narrower kinds are tested first: a TreeSet must match SortedSet before Set, and an
        // EnumSet must not fall through to the general Set supplier.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                specialConstructor = new SortedSetSupplier(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                specialConstructor = new EnumSetSupplier(this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                specialConstructor = new SetSupplier(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                specialConstructor = new QueueSupplier(this);
            } else {
                specialConstructor = new CollectionSupplier(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap, so it has to be
            // tested before either.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                specialConstructor = new ConcurrentNavigableMapSupplier(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                specialConstructor = new ConcurrentMapSupplier(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                specialConstructor = new SortedMapSupplier(this);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeHandle.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                specialConstructor = new ObjectKeyMapSupplier(this);
            } else {
                specialConstructor = new StringKeyMapSupplier(this);
            }
        } else {
            specialConstructor = null;
        }

        if (specialConstructor != null) {
            return specialConstructor;
        } else {
            final Type finalType3 = type;
            final Class finalRawType = rawType;
            // Reached for any type with no registered creator, no no-argument constructor and no
            // collection or map default.
            return new FallbackSupplier(this, finalRawType, finalType3);
        }
    }

    @Override
    public final String toString() {
        // Shows only the registered creators map.
        return this.creators.toString();
    }
}
