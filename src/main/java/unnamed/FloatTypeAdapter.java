/*
 * Reads and writes float values in JSON, mapping JSON null to and from Java null.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public class FloatTypeAdapter extends ValueAdapter {
    public FloatTypeAdapter(JsonMapper mapper) {
    }

    @Override
    public Object read(JsonInput in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return (float) in.nextDouble();
    }

    @Override
    public void write(JsonOutput out, Object value) {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
            return;
        }
        float floatValue = number.floatValue();
        // The check uses the float-narrowed value, but the original Number object is what gets
        // passed to out.value.
        JsonMapper.checkValidFloatingPoint(floatValue);
        out.value(number);
    }
}
