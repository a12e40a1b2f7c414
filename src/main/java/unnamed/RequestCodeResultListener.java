/*
 * Result listener that keeps a request code; onResult only rejects a null result and otherwise
 * does nothing.
 */
package unnamed;

import java.util.Objects;

public final class RequestCodeResultListener implements ExoPlayerWrapper.ResultListener {

  public final int requestCode;

  public RequestCodeResultListener(int requestCode) {
    this.requestCode = requestCode;
  }

  @Override
  public final void onResult(Player.RequestResult requestResult) {
    Objects.requireNonNull(requestResult);
  }
}
