package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects, with Gson.
 */
public class JsonConverter {
    public final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** For generic types, e.g. a TypeToken's getType(). */
    public <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
