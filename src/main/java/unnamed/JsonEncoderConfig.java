/*
 * Sets up the encoder registry for JSON output. It holds a map of value encoders and a map of
 * object encoders, both keyed by class, plus a fallback encoder and a flag for ignoring null
 * values. The constructor registers String, Boolean and Date in the object map and removes each of
 * them from the value map, so a class sits in only one map. Dates are written as ISO-8601 text in
 * UTC with milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderConfig implements SelfTyped<JsonEncoderConfig>{


    public JsonEncoderConfig() {
        this.valueEncoders = new HashMap<>();
        this.objectEncoders = new HashMap<>();
        this.fallbackEncoder = DefaultEncoder.INSTANCE;
        this.ignoreNullValues=false;
        this.objectEncoders.put(String.class, StringEncoder.INSTANCE);
        // Removing the class keeps it in at most one of the two maps. Here the value map is still
        // empty, so the remove changes nothing at construction.
        this.valueEncoders.remove(String.class);
        this.objectEncoders.put(Boolean.class, BooleanFieldEncoder.INSTANCE);
        this.valueEncoders.remove(Boolean.class);
        // DATE_ENCODER is a static field, so it is already initialized before any constructor
        // runs, even though it is declared further down.
        this.objectEncoders.put(Date.class, DATE_ENCODER);
        this.valueEncoders.remove(Date.class);

    }

    public static final class IsoDateEncoder implements ValueConverter {

        public static final DateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Formatting in UTC makes the literal 'Z' suffix in the pattern accurate.
            ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        private IsoDateEncoder() {
        }

        @Override
        public void encode(Object value, Object dataSink) throws IOException {
            // A Date at epoch 0 is written as "1970-01-01T00:00:00.000Z".
            Date date = (Date) value;
            ((EncoderSink) dataSink).add(ISO_DATE_FORMAT.format(date));
        }
    }

    public boolean ignoreNullValues;
    public static final IsoDateEncoder DATE_ENCODER = new IsoDateEncoder();
    public final Map<Class<?>, FieldEncoder<?>> valueEncoders;
    public final Map<Class<?>, ValueConverter<?>> objectEncoders;
    public FieldEncoder<Object> fallbackEncoder;
}
