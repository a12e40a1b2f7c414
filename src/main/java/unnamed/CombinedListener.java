/*
 * Marker type joining Lottie's KeyPathElement and Content contracts into one interface.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPathElement;

public interface CombinedListener extends KeyPathElement, Content {
}
