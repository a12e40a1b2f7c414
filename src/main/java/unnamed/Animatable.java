package unnamed;

import java.util.List;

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

    /**
     * Builds the runtime animation over this value's keyframes.
     */
    AnimatableValue<K, A> getKeyframeAnimation();
}
