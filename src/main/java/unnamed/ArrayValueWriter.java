/*
 * Writes each element of any Java array, primitive or object, through the wrapped element writer
 * in index order; a null array writes nothing.
 */
package unnamed;

import java.lang.reflect.Array;

public class ArrayValueWriter extends ValueWriter<Object> {
    public final ValueWriter valueWriter;

    public ArrayValueWriter(ValueWriter valueWriter) {
        this.valueWriter = valueWriter;
    }

    @Override
    public void writeValue(ValueSink writer, Object arrayValue) {
        if (arrayValue == null) return;
        final int N = Array.getLength(arrayValue);
        for (int i = 0; i < N; i++) {
            Object val = Array.get(arrayValue, i);
            valueWriter.writeValue(writer, val);
        }
    }
}
