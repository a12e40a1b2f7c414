/*
 * A keyframe animation with no keyframes whose getValue asks the value callback for a result. It
 * passes the fixed value as both start and end and the current progress for every progress
 * argument. setProgress only stores progress, and the end progress is always 1.
 */
package unnamed;

import java.util.Collections;

public class StaticValueAnimation<K, A> extends AnimatableValue<K, A> {
    public final A value;

    public StaticValueAnimation(ValueCallback2<A> callback, A value) {
        super(Collections.<Keyframe<K>>emptyList());
        this.valueCallback = callback;
        this.value = value;
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0f, 0f, value, value, progress, progress, progress);
    }

    @Override
    public A getValueAtProgress(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void dispose() {
        // The superclass dispose runs only when a callback is set.
        if (valueCallback != null) {
            super.dispose();
        }
    }

    @Override public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override public float getEndProgress() {
        return 1f;
    }
}
