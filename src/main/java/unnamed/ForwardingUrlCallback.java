/*
 * Forwards each of the six overridden callbacks, a through f, to the delegate with the same
 * request, response info and any extra argument (error, buffer or string), adding nothing of its
 * own.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;

/**
 * A {@link hi3.b} forwarding all calls to a delegate.
 */
public final class ForwardingUrlCallback extends hi3.b {
  public final hi3.b delegate;

  /**
   * The delegate is stored unchecked; if it is null, every forwarded callback throws
   * NullPointerException.
   */
  public ForwardingUrlCallback(hi3.b delegate) {
    this.delegate = delegate;
  }

  @Override
  public void a(hi3 request, ii3 urlResponseInfo) {
    delegate.a(request, urlResponseInfo);
  }

  @Override
  public void b(
      hi3 request, ii3 urlResponseInfo, CronetException error) {
    delegate.b(request, urlResponseInfo, error);
  }

  @Override
  public void c(
      hi3 request, ii3 urlResponseInfo, ByteBuffer byteBuffer) {
    delegate.c(request, urlResponseInfo, byteBuffer);
  }

  @Override
  public void d(
      hi3 request, ii3 urlResponseInfo, String s) {
    delegate.d(request, urlResponseInfo, s);
  }

  @Override
  public void e(hi3 request, ii3 urlResponseInfo) {
    delegate.e(request, urlResponseInfo);
  }

  @Override
  public void f(hi3 request, ii3 urlResponseInfo) {
    delegate.f(request, urlResponseInfo);
  }
}
