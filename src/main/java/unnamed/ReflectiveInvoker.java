/*
 * Supplies instances by invoking the given Method on a fixed target, with the requested class as
 * its only argument. The type must first pass InstanceAllocator.checkInstantiable, and the cast to
 * T is unchecked.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends InstanceAllocator {

  public final Method method;
  public final Object target;

  public ReflectiveInvoker(Method method, Object target) {
    this.method = method;
    this.target = target;
  }

  @SuppressWarnings("unchecked")

  @Override public <T> T getService(Class<T> type)
      throws IllegalAccessException, InvocationTargetException {
    InstanceAllocator.checkInstantiable(type);
    return (T) method.invoke(target, type);
  }
}
