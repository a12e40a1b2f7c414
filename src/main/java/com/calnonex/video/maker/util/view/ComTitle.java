/*
 * A title bar that inflates com_title into this RelativeLayout and keeps references to the left
 * icon, left text, centre title, right text and right icon. Callers show or hide each piece and
 * tint the two icons through the setters. Hidden pieces become INVISIBLE, not GONE, so they keep
 * their layout space.
 */
package com.calnonex.video.maker.util.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnonex.video.maker.R;

/**
 * 主要功能:标题
 */
public class ComTitle extends RelativeLayout {
    /**
     * Found by id in the constructor; a field stays null if com_title lacks that id.
     */
    public ImageView leftImageView;
    public TextView leftTextView;
    public TextView titleTextView;
    public TextView rightTextView;
    public ImageView rightImageView;

    public ComTitle(@NonNull Context context) {
        this(context, null);
    }

    public ComTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.com_title, this);
        leftImageView = findViewById(R.id.iv_left);
        leftTextView = findViewById(R.id.tv_left);
        titleTextView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.iv_right);
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    @NonNull
    public TextView getRightTextView() {
        // Unlike the left-text and title getters, this one never returns null: the fallback is a
        // new detached TextView whose changes are not shown.
        return this.rightTextView == null ? new TextView(getContext()) : this.rightTextView;
    }

    public void setImageLeftTintList(ColorStateList colorStateList) {
        // This setter and the visibility setters below use their views without null checks, so
        // they need every id to exist in com_title.
        leftImageView.setImageTintList(colorStateList);
    }

    public void setImageRightList(ColorStateList colorStateList) {
        rightImageView.setImageTintList(colorStateList);
    }

    public void setRightVisible(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightImageVisible(boolean visible) {
        rightImageView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLeftVisible(boolean visible) {
        leftTextView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLeftImageVisible(boolean visible) {
        leftImageView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setCenterTitleVisible(boolean visible) {
        titleTextView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
