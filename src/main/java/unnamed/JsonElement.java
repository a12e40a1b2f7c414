/*
 * Base type for JSON values, with a checked downcast to a primitive and a toString that writes the
 * element out as JSON text.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public JsonPrimitive asJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.lenient = true;
            SqlTypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // A StringWriter never fails on write, so an IOException here is treated as impossible
            // and rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
