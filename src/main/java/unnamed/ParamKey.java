/*
 * Marks a method parameter with a key name and an encoded flag that defaults to false. It is kept
 * at runtime so reflection can read both values.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamKey {
    String value();

    boolean encoded() default false;
}
