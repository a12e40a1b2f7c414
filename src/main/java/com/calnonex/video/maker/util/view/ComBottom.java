/*
 * A bottom action button that inflates com_bottom into this frame and drives the single TextView
 * found there. Text and background come from the ComBottom XML attributes at construction time.
 * setBottomEnabled switches the enabled state, text colour and background between the active and
 * inactive looks. The setters do nothing for null text or null drawables, or while tvBottom is
 * null.
 */
package com.calnonex.video.maker.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calnonex.video.maker.R;


public class ComBottom extends FrameLayout {

    public TextView tvBottom;

    public ComBottom(@NonNull Context context) {
        this(context, null);
    }

    public ComBottom(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBottom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ComBottom);
        // index 1: bottom text, index 0: bottom background
        String bottomText = ta.getString(1);
        // Without a background attribute, this falls back to the same drawable that
        // setBottomEnabled(true) applies, so the default look matches the enabled look.
        int bottomBackground = ta.getResourceId(0,
                R.drawable.shape_r22_03e5ff_ff1ddb);
        ta.recycle();

        View.inflate(getContext(), R.layout.com_bottom, this);
        tvBottom = findViewById(R.id.tv_bottom);

        // These calls must come after inflation, because the setters need tvBottom. A missing text
        // attribute yields null, which setBottomText ignores, so the layout's own text stays.
        setBottomText(bottomText);
        setBottomBackground(bottomBackground);

    }

    @NonNull
    public TextView getTvBottom() {
        // Never returns null. When tvBottom is missing it returns a new detached TextView, so
        // changes made to it are not shown.
        return this.tvBottom == null ? new TextView(getContext()) : this.tvBottom;
    }

    public void setBottomText(String bottomText) {
        if (this.tvBottom != null && bottomText != null) {
            this.tvBottom.setText(bottomText);
        }
    }

    public void setBottomText(@StringRes int bottomText) {
        setBottomText(getResources().getString(bottomText));
    }

    public void setBottomBackground(@DrawableRes int resid) {
        setBottomBackground(getResources().getDrawable(resid));
    }

    public void setBottomBackground(Drawable drawable) {
        if (this.tvBottom != null && drawable != null) {
            this.tvBottom.setBackground(drawable);
        }
    }

    public void setBottomEnabled(boolean enabled) {
        // Disables the frame itself as well as the text, then swaps the text colour and background
        // to match.
        setEnabled(enabled);

        if (tvBottom != null) {
            tvBottom.setEnabled(enabled);
            tvBottom.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.half_white));
            setBottomBackground(enabled ? R.drawable.shape_r22_03e5ff_ff1ddb : R.drawable.shape_r22_3f435c);
        }
    }
}
