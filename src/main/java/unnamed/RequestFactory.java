package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Interface used to construct a {@link Node}.
 */
public interface RequestFactory {
  /**
   * Create a {@link Node}.
   */
  Node create(LottieDrawable drawable, BaseLayer layer);
}
