package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Type adapter that writes values with the adapter for their runtime type when that type is
 * more specific than the declared one, falling back to the delegate for reflective adapters.
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final TypeAdapter<T> delegate;
  public final Type runtimeType;

  public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type runtimeType) {
    this.gson = gson;
    this.delegate = delegate;
    this.runtimeType = runtimeType;
  }

  @Override
  public T read(JsonReader2 in) {
    return delegate.read(in);
  }

  @Override
  public void write(JsonWriter out, T value) {
    TypeAdapter chosen = delegate;
    Type runtimeType = getRuntimeTypeIfMoreSpecific(this.runtimeType, value);
    // The runtime-type adapter is used only when the type changed. Even then, a reflective runtime
    // adapter gives way to a non-reflective declared one.
    if (runtimeType != this.runtimeType) {
      chosen = gson.getAdapter(TypeToken.get(runtimeType));
      if (chosen instanceof ReflectiveTypeFactory.ReflectiveAdapter &&
              !(delegate instanceof ReflectiveTypeFactory.ReflectiveAdapter)) {
        chosen = delegate;
      }
    }

    chosen.write(out, value);
  }

  private static Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
    // Null values keep the declared type. Only Object, type variables and plain classes are
    // replaced by the value's class, so parameterized types stay as declared.
    if (value != null
        && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
      type = value.getClass();
    }
    return type;
  }
}
