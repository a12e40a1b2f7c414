/*
 * Loads a GlideModule by class name through reflection. It calls the class's declared no-argument
 * constructor and checks the created object's type before casting it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import com.bumptech.glide.module.GlideModule;

@Deprecated
public final class GlideModuleLoader {

  public static GlideModule createGlideModule(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      // An unknown class name is reported as an IllegalArgumentException that wraps the lookup
      // failure.
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationError(clazz, e);
      // throwInstantiationError always throws, so this line is never reached. It only tells the
      // compiler the branch ends, which leaves module definitely assigned after the try.
      throw new AssertionError();
    } catch (IllegalAccessException e) {
      throwInstantiationError(clazz, e);
      throw new AssertionError();
    } catch (NoSuchMethodException e) {
      throwInstantiationError(clazz, e);
      throw new AssertionError();
    } catch (InvocationTargetException e) {
      throwInstantiationError(clazz, e);
      throw new AssertionError();
    }

    if (!(module instanceof GlideModule)) {
      // A class that exists but is not a GlideModule fails here with a message rather than at the
      // cast.
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (GlideModule) module;
  }

  public static void throwInstantiationError(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
