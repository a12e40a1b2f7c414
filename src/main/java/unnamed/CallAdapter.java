/*
 * Adapts an ApiCall into another type; the nested factory picks an adapter from a return type and
 * annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(ApiCall<R> call);

    abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

    }
}
