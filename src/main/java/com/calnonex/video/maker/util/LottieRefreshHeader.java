/*
 * A pull-to-refresh header for SmartRefreshLayout that shows an animation view inflated from
 * lottie_refresh_header. The refresh layout drives it through the RefreshHeader callbacks.
 * onStartAnimator starts playback when the refresh begins, and onFinish cancels it. The drag,
 * color, state and horizontal callbacks are empty, so pulling distance and theme colors never
 * change what is shown.
 */
package com.calnonex.video.maker.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;


public class LottieRefreshHeader extends LinearLayout implements RefreshHeader {
    public VibeLottieAnimationView animationView;

    public LottieRefreshHeader(Context context) {
        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // rootView is the header itself. The lookup finds lav_loading among the inflated children.
        View rootView = mInflater.inflate(R.layout.lottie_refresh_header, this);
        animationView = rootView.findViewById(R.id.lav_loading);
    }

    /**
     * Both overloads only pass the source to the animation view. Nothing plays until the refresh
     * layout calls onStartAnimator.
     */
    public void setAnimationViewJson(String str) {
        animationView.setAnimation(str);
    }

    public void setAnimationViewJson(Animation animation) {
        animationView.setAnimation(animation);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the header move down with the content as it is pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        animationView.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        animationView.cancelAnimation();
        // Returns 0, so after the animation is cancelled the header asks the layout for no extra
        // time before it closes.
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    public void onPullingDown(float percent, int offset, int height) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returns false because onHorizontalDrag is empty and the header does not react to
        // sideways drags.
        return false;
    }
}
