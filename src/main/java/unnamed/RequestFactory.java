package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Interface used to construct a {@link Content}.
 */
public interface RequestFactory {
  /**
   * Create a {@link Content}.
   */
  Content create(LottieDrawable drawable, BaseLayer layer);
}
