/*
 * A title bar that inflates com_title into itself and keeps references to its five views: left
 * image, left text, center title, right text and right image. setLeftImageRes and setTitle make
 * their view visible and return this, so calls can be chained. The visibility setters switch
 * between VISIBLE and INVISIBLE, never GONE, so hidden views keep their space in the
 * RelativeLayout.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonex.video.maker.R;

public class ComTitle extends RelativeLayout {
    public ImageView leftImage;
    public TextView leftText;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;

    public ComTitle(Context context) {
        this(context, null);
    }

    public ComTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout's views here, which is why the
        // findViewById calls below find them. A missing id leaves that field null.
        inflate(getContext(), R.layout.com_title, this);
        leftImage = findViewById(R.id.iv_left);
        leftText = findViewById(R.id.tv_left);

        titleText = findViewById(R.id.tv_title);

        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.iv_right);

    }


    public ComTitle setLeftImageRes(int res) {
        // The drawable is resolved without a theme, and the image is shown in the same call.
        Drawable drawable = getResources().getDrawable(res);
        leftImage.setImageDrawable(drawable);
        leftImage.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the title on every call, even if it was hidden before.
     */
    public ComTitle setTitle(String title) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        return this;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public ImageView getRightImageView() {
        // Callers always get a non-null view. A fallback view is new and not attached, though, so
        // changes made to it never appear on screen.
        return rightImage != null ? rightImage : new ImageView(getContext());
    }

    public TextView getRightTextView() {
        return rightText != null ? rightText : new TextView(getContext());
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    public void setCenterTitleVisible(boolean isVisible) {
        // INVISIBLE keeps the title's space, so the side views do not shift when it is hidden.
        titleText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setImageLeftTintList(ColorStateList color) {
        leftImage.setImageTintList(color);
    }

    /**
     * Applies the tint to the right image.
     */
    public void setImageRightList(ColorStateList color) {
        rightImage.setImageTintList(color);
    }

    public void setLeftImageVisible(boolean visible) {
        leftImage.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLeftVisible(boolean visible) {
        leftText.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightImageVisible(boolean visible) {
        rightImage.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightVisible(boolean visible) {
        rightText.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
