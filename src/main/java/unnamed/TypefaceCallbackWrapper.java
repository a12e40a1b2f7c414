/*
 * Typeface callback that applies a retrieved typeface to a paint through its owner before passing
 * the event on to the wrapped callback; failures are forwarded unchanged.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceCallbackWrapper extends TypefaceCallback {
  public final TypefaceCallback delegate;
  public final TextPaint paint;
  public final TypefaceOwner owner;

  public TypefaceCallbackWrapper(TypefaceOwner owner, TextPaint paint, TypefaceCallback delegate) {
    this.owner = owner;
    this.paint = paint;
    this.delegate = delegate;
  }

  @Override
  public void onFailed(int reason) {
    delegate.onFailed(reason);
  }

  @Override
  public void onRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    // Applied before delegating, so the delegate sees the paint already updated.
    owner.applyTypeface(paint, typeface);
    delegate.onRetrieved(typeface, fontResolvedSynchronously);
  }
}
