/*
 * Generic one-way conversion from F to T. The nested factory's two lookup methods return null
 * unless a subclass overrides them.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface dl3<F, T> {
    T a(F value);

    abstract class a {
        public dl3<?, rd3> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, sl3 owner) {
            return null;
        }

        public dl3<td3, ?> b(Type type, Annotation[] annotations, sl3 owner) {
            return null;
        }
    }
}
