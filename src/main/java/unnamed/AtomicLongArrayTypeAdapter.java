/*
 * Converts an AtomicLongArray to and from a JSON array, passing each element through the Number
 * adapter given at construction. Reading first collects the elements into a list, because the
 * array's length is only known once the JSON array ends. Writing walks the array by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AtomicLongArrayTypeAdapter extends TypeAdapter<AtomicLongArray> {

    public final TypeAdapter<Number> elementAdapter;

    public AtomicLongArrayTypeAdapter(TypeAdapter<Number> typeAdapter) {
        this.elementAdapter = typeAdapter;
    }

    @Override
    public AtomicLongArray read(JsonReader reader) throws IOException {
        ArrayList<Long> l = new ArrayList<Long>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Each element is narrowed with longValue, so a fractional number such as 2.7 is
            // stored as 2.
            l.add(this.elementAdapter.read(reader).longValue());
        }
        reader.endArray();
        int size = l.size();
        AtomicLongArray arr = new AtomicLongArray(size);
        for (int i = 0; i < size; ++i) {
            arr.set(i, l.get(i));
        }
        return arr;
    }

    @Override
    public void write(JsonWriter jsonWriter, AtomicLongArray arr) throws IOException {
        jsonWriter.beginArray();
        int size = arr.length();
        for (int i = 0; i < size; ++i) {
            this.elementAdapter.write(jsonWriter, arr.get(i));
        }
        jsonWriter.endArray();
    }
}
