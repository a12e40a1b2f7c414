/*
 * JSON adapter that writes java.sql.Date values as text in the pattern "MMM d, yyyy" and parses
 * that text back, with JSON null mapping to a null date in both directions. FACTORY supplies a
 * fresh adapter only when the requested raw type is java.sql.Date and returns null for every other
 * type.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter extends JsonTypeAdapter<Date> {
    public static final JsonTypeAdapterFactory FACTORY = new JsonTypeAdapterFactory() {
        @Override
        public <T> JsonTypeAdapter<T> create(JsonContext context, TypeDescriptor<T> typeDescriptor) {
            if (typeDescriptor.getRawType() == Date.class) {
                return (JsonTypeAdapter<T>) new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * SimpleDateFormat keeps mutable state, so every use below is synchronized on this adapter;
     * month names follow the default locale.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public void write(JsonWriter2 jsonWriter, Date date) {
        Date date2 = date;
        synchronized (this) {
            jsonWriter.value(date2 == null ? null : this.format.format(date2));
        }
    }

    @Override
    public Date read(JsonReader2 jsonReader2) {
        Date date;
        synchronized (this) {
            // A JSON null must be consumed with nextNull before returning, or the reader would
            // stay on that token.
            if (jsonReader2.peek() == JsonToken.NULL) {
                jsonReader2.nextNull();
                date = null;
            } else {
                try {
                    // The parsed java.util.Date is narrowed to java.sql.Date through its
                    // millisecond value; text not matching the pattern becomes
                    // JsonSyntaxException.
                    date = new Date(this.format.parse(jsonReader2.nextString()).getTime());
                } catch (ParseException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
        return date;
    }
}
