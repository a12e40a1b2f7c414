/*
 * Contract for building a TypeAdapter for a TypeToken's type, given Gson.
 */
package unnamed;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
