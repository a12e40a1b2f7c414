/*
 * Describes an animated value by its keyframes and whether it is static, and builds the keyframe
 * animation that plays it.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

/**
 * 动画
 */
public interface Animatable<K, A> {
    /**
     * 是否是静态动画
     */
    boolean isStatic();

    /**
     * 获取关键帧列表
     */
    List<Keyframe<K>> getKeyframes();

    BaseKeyframeAnimation<K, A> getKeyframeAnimation();
}
