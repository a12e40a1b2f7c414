/*
 * Drives a looping indeterminate progress animation made of three coloured segments. An
 * ObjectAnimator moves the ANIMATION_FRACTION property from 0 to 1 every 333 ms, without end. Each
 * step recomputes six segment boundary positions, may rotate the segment colours, and invalidates
 * the owning drawable. start must run before frames advance. reset puts colours and frame state
 * back to the first indicator colour.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;

import java.util.Arrays;

public final class IndeterminateAnimatorState extends BaseProgressDrawable<ObjectAnimator> {
    public static final Property<IndeterminateAnimatorState, Float> ANIMATION_FRACTION = new Property(Float.class, "animationFraction") {
        @Override
        public Object get(Object obj) {
            return ((IndeterminateAnimatorState) obj).fraction;
        }

        @Override
        public void set(Object obj, Object value) {
            // Boundaries are laid out as 0, head, head, tail, tail, 1, so the segments are
            // [0,head], [head,tail] and [tail,1]. For example, a fraction of 0.5 gives a playtime
            // of (int)166.5 = 166 before it is mapped into the 0–667 range.
            IndeterminateAnimatorState state = (IndeterminateAnimatorState) obj;
            state.fraction = (Float) value;
            int playtime = (int) (state.fraction * 333.0f);
            state.segmentPositions[0] = 0.0f;
            float fraction = state.fractionInRange(playtime, 0, 667);
            float[] positions = state.segmentPositions;
            float head = state.interpolator.getInterpolation(fraction);
            positions[1] = head;
            positions[2] = head;
            // The tail uses the same mapped fraction plus a fixed offset, which keeps it ahead of
            // the head.
            float tail = state.interpolator.getInterpolation(fraction + 0.49925038f);
            positions[3] = tail;
            positions[4] = tail;
            positions[5] = 1.0f;
            // Runs at most once per reset. While the tail is below 1, the colours shift down one
            // slot and slot 0 takes indicatorColors[frameIndex], blended with the drawable's
            // alpha.
            if (state.resetPending && positions[3] < 1.0f) {
                int[] colors = state.segmentColors;
                colors[2] = colors[1];
                colors[1] = colors[0];
                colors[0] = ColorUtils.compositeWithAlpha(state.spec.indicatorColors[state.frameIndex], state.drawable.totalAlpha);
                state.resetPending = false;
            }
            state.drawable.invalidateSelf();
        }
    };
    public ObjectAnimator animator;
    public boolean resetPending;
    public float fraction;
    public int frameIndex = 1;
    public final ProgressSpec spec;
    public ValueInterpolator interpolator;

    public IndeterminateAnimatorState(IndicatorSpec spec) {
        super(3);
        this.spec = spec;
        this.interpolator = new ValueInterpolator();
    }

    @Override
    public void cancelAnimation() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public void restart() {
        reset();
    }

    @Override
    public void start() {
        // The animator is created lazily and only once, so repeated start calls reuse the same
        // instance. A repeat count of -1 means it repeats indefinitely.
        if (this.animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator = ofFloat;
            ofFloat.setDuration(333L);
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorEndListener(this));
        }
        // reset runs before start so the first frame sees resetPending and the base colours.
        reset();
        this.animator.start();
    }

    /**
     * Fills every segment colour with the first indicator colour at the current total alpha.
     * Setting resetPending lets the next property update rotate in a new colour.
     */
    public void reset() {
        this.resetPending = true;
        this.frameIndex = 1;
        Arrays.fill(this.segmentColors, ColorUtils.compositeWithAlpha(this.spec.indicatorColors[0], this.drawable.totalAlpha));
    }

    @Override
    public void onBoundsChanged(DrawCanvas drawCanvas) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onStop() {
    }
}
