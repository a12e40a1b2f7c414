/*
 * Singleton MarkerAnnotation with no members: it equals any MarkerAnnotation instance, hashes to 0
 * and prints in annotation source form, such as the annotation's class name followed by "()".
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class EmptyAnnotation implements MarkerAnnotation {

  public static final MarkerAnnotation INSTANCE = new EmptyAnnotation();

  @Override
  public boolean equals(Object o) {
    return o instanceof MarkerAnnotation;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return StringUtil.newBuilder("@").append(MarkerAnnotation.class.getName()).append("()").toString();
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return MarkerAnnotation.class;
  }
}
