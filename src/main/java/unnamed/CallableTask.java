/*
 * Adapts a Callable to Task: execute ignores its argument, returns call()'s result and lets its
 * exceptions propagate.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask implements Task {
  public final Callable callable;
  
  @SuppressWarnings("unused")
public CallableTask(BackgroundQueue backgroundQueue, Callable callable) {
    this.callable = callable;
  }

  @Override
  public Object execute(Task2 task2) throws Exception {
    return callable.call();
  }
}
