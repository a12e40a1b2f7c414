/*
 * Converts a value by having the adapter write it through a gson-created writer. That writer sits
 * on a UTF-8 OutputStreamWriter over buffer. After the writer is closed, MEDIA_TYPE and buffer.k()
 * are passed to rd3.create.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class JsonRequestBodyConverter<T> implements dl3 {
   public static final kd3 MEDIA_TYPE;
   public static final Charset UTF_8;
   public final u12<T> adapter;
   public final h12 gson;

   static {
      kd3.a companion = kd3.g;
      MEDIA_TYPE = kd3.a.a("application/json; charset=UTF-8");
      UTF_8 = Charset.forName("UTF-8");
   }

   public JsonRequestBodyConverter(h12 gson, u12<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   // Serializes the value as JSON into a request body
   @Override
   public Object a(Object value) {
      gg3 buffer = new gg3();
      OutputStreamWriter writer = new OutputStreamWriter(new hg3(buffer), UTF_8);
      u32 jsonWriter = this.gson.f(writer);
      // The cast to T is erased, so a value of the wrong type is not rejected at this line.
      this.adapter.b(jsonWriter, (T) value);
      jsonWriter.close();
      return rd3.create(MEDIA_TYPE, buffer.k());
   }
}
