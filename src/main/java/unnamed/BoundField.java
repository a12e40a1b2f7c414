/*
 * Reflection-backed field binding: readField decodes a value with typeAdapter and stores it into
 * the field, writeField reads the field and encodes it, and isChanged decides whether the field is
 * written at all.
 */
package unnamed;

import java.lang.reflect.Field;

public class BoundField extends ReflectiveTypeAdapterFactory.FieldEntry
{
    public final Field field;
    public final boolean serialized;
    public final TypeAdapter typeAdapter;
    public final Gson adapterFactory;
    public final TypeToken typeField;
    public final boolean nullable;

    public BoundField(ReflectiveTypeAdapterFactory factory, String s, boolean flag, boolean flag1, Field field1, boolean flag2, TypeAdapter typeadapter, Gson gson, TypeToken typetoken, boolean flag3)
    {
            super(s, flag, flag1);
            this.field = field1;
            serialized = flag2;
            typeAdapter = typeadapter;
            adapterFactory = gson;
            typeField = typetoken;
            nullable = flag3;
    }

    @Override
    public void readField(JsonReader2 reader, Object obj)
        throws IllegalAccessException
    {
        Object obj1 = typeAdapter.read(reader);
        // When nullable is true, a null decoded value is skipped and the field keeps what it held;
        // otherwise null is stored too.
        if (obj1 != null || !nullable)
        {
            field.set(obj, obj1);
        }
    }

    @Override
    public void writeField(JsonWriter jsonWriter, Object obj)
        throws IllegalAccessException
    {
        Object obj1 = field.get(obj);
        TypeAdapter typeadapter;
        // With serialized false a new runtime-type wrapper is built on each write, around
        // typeAdapter and the declared type from typeField.
        if (serialized)
        {
            typeadapter = typeAdapter;
        } else
        {
            typeadapter = new TypeAdapterRuntimeTypeWrapper(adapterFactory, typeAdapter, typeField.getType());
        }
        typeadapter.write(jsonWriter, obj1);
    }

    @Override
    public boolean isChanged(Object obj)
        throws IllegalAccessException
    {
        // a field holding the object itself is never written
        return writeEnabled && field.get(obj) != obj;
    }
}
