/*
 * Converts an HTTP response body into one value by streaming its characters through a Gson type
 * adapter, using a reader built with the Gson instance's settings.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
 public final Gson gson;
 public final TypeAdapter<T> adapter;

 public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
  this.gson = gson;
  this.adapter = adapter;
 }

 @Override public Object convert(Object value) throws IOException {
  ResponseBody body = (ResponseBody) value;
  Reader reader = body.charStream();
  JsonReader jsonReader = gson.newJsonReader(reader);
  try {
   Object result = adapter.read(jsonReader);
   // Trailing data after the first value fails the conversion; a body of {}{} reads one object,
   // then peek sees another.
   if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
    throw new JsonIOException("JSON document was not fully consumed.");
   }
   return result;
  } finally {
   body.close();
  }
 }
}
