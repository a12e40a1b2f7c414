/*
 * Builds a Lottie view that reads the system animator duration scale once, at construction. When
 * that scale is anything but 1, it uses reflection to take the private lottieDrawable from
 * LottieAnimationView. It then calls the drawable's setSystemAnimationsAreEnabled with true. Any
 * reflection or settings failure is caught and passed to VibeUtils.reportError, so construction
 * still completes.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.VibeUtils;

public class VibeLottieAnimationView extends LottieAnimationView {

    public VibeLottieAnimationView(Context context) {
        this(context, null);
    }

    public VibeLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VibeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            // A default of 0 means a missing setting also counts as not equal to 1.
            float animationScale = Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 0);
            if (animationScale != 1.0F) {
                Field field = LottieAnimationView.class.getDeclaredField("lottieDrawable");
                field.setAccessible(true);
                LottieDrawable drawable = (LottieDrawable) field.get(this);
                // The drawable may not exist yet during superclass construction, so the call is
                // skipped in that case.
                if (drawable != null) {
                    Method method = LottieDrawable.class.getDeclaredMethod("setSystemAnimationsAreEnabled", Boolean.class);
                    method.setAccessible(true);
                    method.invoke(drawable, true);
                }
            }
        } catch (Throwable error) {
            VibeUtils.reportError(error);
        }
    }
}
