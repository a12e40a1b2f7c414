/*
 * Method-only annotation kept at runtime so reflection can read its description text, and listed
 * in generated Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为方法添加说明(描述性)
 */

@Documented
@Target({ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface MethodDescription {
    String value() default "";
}
