/*
 * Base for an upload sink that runs read work through an executor wrapped by CallbackExecutor and
 * reports rejected submissions to the owning request as upload errors.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.impl.CallbackExceptionImpl;

public abstract class UploadDataSinkBase extends UploadSink {
  public final Executor wrappedExecutor;
  public final Executor callbackExecutor;
  public final BufferWriter provider;

  public final AtomicReference<Integer> state = new AtomicReference<>(3);
  public long dataLength;
  public ByteBuffer dataBuffer;

  public UploadDataSinkBase(Executor wrappedExecutor, Executor callbackExecutor, BufferWriter provider) {
    this.wrappedExecutor = new CallbackExecutor(this, wrappedExecutor);
    this.callbackExecutor = callbackExecutor;
    this.provider = provider;
  }

  /**
   * Requires this sink to be an UploadingRequest.OutputSink, or the cast throws
   * ClassCastException. A RejectedExecutionException is not rethrown but passed to onUploadError
   * wrapped in CallbackExceptionImpl.
   */
  public final void dispatchRead(IoRunnable callbackRunnable) {
    // The work is run on behalf of the request that owns this sink.
    try {
      Executor executor = wrappedExecutor;
      UploadingRequest request = ((UploadingRequest.OutputSink) this).request;
      executor.execute(new UploadTask(request, callbackRunnable));
    } catch (RejectedExecutionException e) {
      UploadingRequest request = ((UploadingRequest.OutputSink) this).request;
      String msg = "Exception received from UploadDataProvider";
      request.onUploadError(new CallbackExceptionImpl(msg, e));
    }
  }

}
