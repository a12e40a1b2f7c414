/*
 * Gson adapter that reads and writes AtomicLong values through a delegate adapter for plain
 * numbers, converting between the atomic holder and its long value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AtomicLongAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public AtomicLongAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Any Number from the delegate is narrowed with longValue, so a fraction is dropped, e.g.
        // 3.9 becomes 3.
        Number number = (Number) this.delegate.read(jsonReader);
        return new AtomicLong(number.longValue());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        AtomicLong atomicLong = (AtomicLong) value;
        this.delegate.write(jsonWriter, atomicLong.get());
    }
}
