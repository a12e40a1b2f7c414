/*
 * Spinner view showing one image, taken from the first styled attribute or a default drawable. An
 * ObjectAnimator spins the image endlessly at constant speed, one full turn every 400 ms. The
 * animator starts in the constructor and follows the view's lifecycle: it pauses whenever
 * visibility is set to anything but VISIBLE, resumes when the view becomes visible again, is
 * cancelled on detach and is started again on re-attach.
 */
package com.ralrilor.common.videoplayer.weidget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calnonex.video.maker.R;

import unnamed.Styleable;

public class NoxPlayerLoading extends FrameLayout {

    public static final String TAG = NoxPlayerLoading.class.getSimpleName();
    public ObjectAnimator rotateAnimator;
    public ImageView imageView;
    public int imageResId;

    public NoxPlayerLoading(Context context) {
        this(context, null);
    }

    public NoxPlayerLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NoxPlayerLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.NoxPlayerLoading);
        // Index 0 of the styleable array; the default drawable is used when the attribute is
        // absent.
        imageResId = ta.getResourceId(0, R.drawable.icon_video_loading_bg);
        ta.recycle();
        imageView = new ImageView(getContext());
        imageView.setImageResource(imageResId);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, params);


        // The "Rotation" property name makes the animator drive the image's setRotation, from 0 to
        // 360 degrees.
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "Rotation", 0f, 360f);
        rotateAnimator.setDuration(400);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        setPivotX(getResources().getDimension(R.dimen.noxplayer_play_state_button) / 2);
        setPivotY(getResources().getDimension(R.dimen.noxplayer_play_state_button) / 2);
        rotateAnimator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After onDetachedFromWindow cancels it, isStarted is false, so re-attaching restarts the
        // animator; it is paused at once if the view is not visible, so it does not spin while
        // hidden.
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
            if (getVisibility() != VISIBLE) {
                rotateAnimator.pause();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        rotateAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Animator.resume has no effect on an animator that is not paused.
            rotateAnimator.resume();
        } else {
            rotateAnimator.pause();
        }
    }
}
