/*
 * Retrofit converter factory for response types declared as Optional<T>. It asks Retrofit for the
 * converter it already has for T and wraps it, so each converted body becomes an Optional, empty
 * when the inner converter returns null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
   public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      if (RetrofitUtils.getRawType(type) != Optional.class) {
         // Returning null tells Retrofit this factory does not handle the type, so Retrofit moves
         // on to the next factory.
         return null;
      } else {
         ParameterizedType parameterizedType = (ParameterizedType)type;
         // Index 0 takes T from Optional<T>; the raw-type check above ensures the type is an
         // Optional.
         Type innerType = RetrofitUtils.getTypeArgument(0, parameterizedType);
         Converter delegate = retrofit.responseBodyConverter(innerType, annotations);
         return new OptionalConverter<>(delegate);
      }
   }

   @IgnoreJRERequirement
   public static final class OptionalConverter<T> implements Converter {
      public final Converter<ResponseBody, T> delegate;

      public OptionalConverter(Converter<ResponseBody, T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public Object convert(Object value) {
         ResponseBody body = (ResponseBody)value;
         return Optional.ofNullable(this.delegate.convert(body));
      }
   }
}
