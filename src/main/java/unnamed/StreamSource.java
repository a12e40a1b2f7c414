/*
 * A Closeable byte source that reads into a Buffer2 sink and has a timeout.
 */
package unnamed;

import java.io.Closeable;

public interface StreamSource extends Closeable {

  long read(Buffer2 sink, long byteCount);

  Timeout timeout();
  @Override
  void close();
}
