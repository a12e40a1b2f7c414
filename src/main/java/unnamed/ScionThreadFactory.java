/*
 * Delegates thread creation to the JDK default factory, then gives every thread one fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory implements ThreadFactory {
  
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  
  @Override
  public final Thread newThread(Runnable r) {
    Thread thread = defaultFactory.newThread(r);
    thread.setName("ScionFrontendApi");
    return thread;
  }
}
