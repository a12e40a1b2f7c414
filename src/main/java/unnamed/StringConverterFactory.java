/*
 * Retrofit converter factory for plain String bodies only. Requests go through
 * StringBodyConverter, and responses are read with ResponseBody.string(). For any other type, both
 * methods return null, so Retrofit falls through to the next registered factory.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class StringConverterFactory extends Converter.Factory
{
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {
        if (String.class.equals(type))
        {
            return StringBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        if (String.class.equals(type))
        {
            return ResponseBody::string;
        }

        return null;
    }

    public static final MediaType TEXT_PLAIN = MediaType.Companion.b("text/plain");
}
