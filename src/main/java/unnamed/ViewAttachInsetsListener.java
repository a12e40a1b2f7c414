package unnamed;

import android.view.View;

/**
 * Listener that removes itself from the view on its first attach and
 * requests an inset dispatch on that view.
 */
public final class ViewAttachInsetsListener implements View.OnAttachStateChangeListener {
  /**
   * Runs once per registration. Later attaches no longer reach this listener, so it must be added
   * again to request insets again.
   */
  @Override
  public void onViewAttachedToWindow(View view) {
    // Detach listener. We only need to run on the first attach
    view.removeOnAttachStateChangeListener(this);
    view.requestApplyInsets();
  }

  @Override
  public void onViewDetachedFromWindow(View view) {}
}
