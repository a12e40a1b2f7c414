/*
 * Contract for a request that runs blocking or by callback, supports cancellation, and clones
 * itself.
 */
package unnamed;

import java.io.IOException;

public interface ApiCall<T> extends Cloneable {
  ApiResponse<T> execute() throws IOException;

  void enqueue(ResultCallback6<T> responseCallback);

  void cancel();

  boolean isCanceled();

  ApiRequest request();

  ApiCall<T> clone();
}
