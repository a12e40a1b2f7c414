/*
 * Dims the whole activity window with a colour layer and cuts a transparent rounded rectangle or
 * circle over a target view, with an optional tip view placed beside that hole. show() attaches
 * the overlay to the activity's decor view and listens for global layouts on the target and the
 * tip. The first layout pass in which the target has a non-zero size records the target's window
 * position in location and sets layoutReady, and from then on onDraw paints the layer and the
 * hole. dismiss() reverses show(); both need a context that is an Activity whose decor view is a
 * FrameLayout.
 */
package com.calnonex.video.maker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calnonex.video.maker.R;

import unnamed.AppContext;

@SuppressWarnings("unused")
public class GuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    public final String tag = getClass().getSimpleName();
    public Context context;

    /**
     * Cleared by show(); once it is false, setCustomGuideView also resets the drawing state so
     * that the next layout pass places the new tip.
     */
    public boolean notShown = true;
    /** 目标View */
    public View targetView;
    /** 自定义提示view */
    public View customGuideView;

    /** targetView的位置信息 */
    public int[] location;
    /** 背景色，为0时使用默认色 */
    public int bgColor;
    /** 空洞形状：圆角矩形、圆形或不绘制 */
    public Direction direction;

    public Paint clearPaint;

    /** view是否准备好 */
    public boolean layoutReady;

    /**
     * Pixels per dp, used to turn the 2dp corner radius of the round-rect hole into pixels.
     */
    public float density;
    public PorterDuffXfermode clearXfermode;

    public Paint antiAliasPaint;

    /**是否覆盖targetView部分，对应的地方设置成透明*/
    public boolean drawHole = true;

    /**
     * Created again at the canvas size on every ready onDraw and recycled right after it is copied
     * to the screen, so outside onDraw it is null or recycled.
     */
    public Bitmap holeBitmap;
    public Canvas holeCanvas;

    public ClickCallback clickCallback;
    public int marginRight;
    public int marginLeft;
    public int marginTop;
    public int marginBottom;
    public boolean clickExit;
    /** 自定义view宽度 */
    public int customViewWidth;
    /** 水平居中，否则居右 */
    public boolean centered;
    /** 当前设置的view在targetView的下面 */
    public boolean below;

    public GuideView(Context context) {
        super(context);
        // Kept for show() and dismiss(), which cast it to Activity to reach the decor view.
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        antiAliasPaint = new Paint();
        antiAliasPaint.setAntiAlias(true);

    }

    public interface ClickCallback {
        void onClick();
    }

    /**
     * Chooses the hole shape in onDraw and the tip placement in onGlobalLayout; a null direction
     * draws no hole and adds no tip.
     */
    public enum Direction {
        ROUND_RECT,// 圆角矩形
        CIRCLE,//圆形
        NONE, //不绘制空洞

    }

    /**
     * Does nothing unless the overlay is attached or customGuideView is set. The layout listeners are removed before
     * detaching so that onGlobalLayout stops repositioning. layoutReady is cleared so that a later
     * show waits for a fresh layout.
     */
    public void dismiss() {
        if (getParent() != null || customGuideView != null) {
            if (targetView != null) {
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            if (customGuideView != null) {
                customGuideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            removeAllViews();
            FrameLayout parent = (FrameLayout) ((Activity) context).getWindow().getDecorView();
            parent.removeView(this);
            // Only derived drawing objects are dropped: onDraw recreates clearPaint, the xfermode
            // and the bitmap, so a later show() can still draw.
            clearPaint = null;
            antiAliasPaint = null;
            layoutReady = false;
            clearXfermode = null;
            holeBitmap = null;
            holeCanvas = null;
        }
    }

    public void show() {
        // The listeners are added before the overlay is attached, so the layout pass that
        // attaching triggers already reaches onGlobalLayout.
        if (targetView != null) {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        if (customGuideView != null) {
            customGuideView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // The view's own background stays transparent; all of the dimming comes from the bitmap
        // drawn in onDraw.
        setBackgroundResource(R.color.transparent);
        FrameLayout parent = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        parent.addView(this);
        notShown = false;
    }

    public int[] getLocation() {
        return location;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until the target has been measured, location may still be null, so the overlay draws
        // nothing of its own.
        if (!layoutReady) {
            return;
        }
        /**生成一个全屏的Bitmap*/
        holeBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                Bitmap.Config.ARGB_8888);
        holeCanvas = new Canvas(holeBitmap);

        Paint eraser = new Paint();
        // A bgColor of 0 selects the transparent_black60 resource, so a fully transparent colour 0
        // cannot be chosen as the layer.
        if (bgColor != 0) {
            eraser.setColor(bgColor);
        } else {
            eraser.setColor(getResources().getColor(R.color.transparent_black60));
        }

        holeCanvas.drawRect(0, 0, holeCanvas.getWidth(), holeCanvas.getHeight(), eraser);
        if (clearPaint == null) {
            clearPaint = new Paint();
        }
        // CLEAR mode sets covered pixels to fully transparent instead of blending them, which is
        // what turns each shape drawn below into a hole in the layer.
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        clearPaint.setXfermode(clearXfermode);
        clearPaint.setAntiAlias(true);
        //根据targetView的位置绘制对应的透明区域
        //targetView所在区域为透明，其它区域则为背景色
        RectF rect = new RectF();
        if (drawHole && direction != null) {
            switch (direction) {
                case ROUND_RECT:
                    // The hole covers the target's bounds, taken from getLocationInWindow, which
                    // match the canvas because the overlay fills the decor view from the window
                    // origin.
                    rect.left = location[0];
                    rect.top = location[1];
                    rect.right = location[0] + targetView.getWidth();
                    rect.bottom = location[1] + targetView.getHeight();
                    // The corner radius is 2dp, for example 6px at density 3.
                    holeCanvas.drawRoundRect(rect, 2 * density, 2 * density, clearPaint);
                    break;
                case CIRCLE:
                    rect.left = location[0];
                    rect.top = location[1];
                    rect.right = location[0] + targetView.getWidth();
                    rect.bottom = location[1] + targetView.getHeight();
                    // The circle is centred on the target and its radius is half the larger side:
                    // a 100x60 target at (50,300) gives centre (100,330) and radius 50.
                    int centerX = targetView.getWidth() / 2;
                    int centerY = targetView.getHeight() / 2;
                    holeCanvas.drawCircle(location[0] + centerX, location[1] + centerY, Math.max(centerX, centerY), clearPaint);
                    break;
            }
        }
        //最后将这个画好的Bitmap贴到屏幕上
        canvas.drawBitmap(holeBitmap, 0, 0, eraser);
        // A new bitmap is made on every frame, so each one is recycled as soon as it has been
        // drawn.
        holeBitmap.recycle();

    }

    @Override
    public void onGlobalLayout() {
        // A pass in which the target still has zero size does not set layoutReady but still runs
        // the placement below; once layoutReady is set, later passes return at once.
        if (!layoutReady) {
            if (targetView.getHeight() > 0 && targetView.getWidth() > 0) {
                layoutReady = true;
            }
        } else {
            return;
        }
        // A fresh array is used on each pass, and onDraw reads its two entries directly.
        location = new int[2];
        targetView.getLocationInWindow(location);
        RelativeLayout.LayoutParams params;
        if (customGuideView != null) {
            //先从原来的父布局中移除
            if (customGuideView.getParent() != null && customGuideView.getParent() instanceof RelativeLayout) {
                RelativeLayout parent = (RelativeLayout) customGuideView.getParent();
                parent.removeView(customGuideView);
            }
            if (direction != null) {
                switch (direction) {
                    case CIRCLE:
                    case NONE:
                        // CIRCLE and NONE size the tip to its content and align it to the parent's
                        // end edge.
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        if (below) {
                            // Below: the tip's top sits marginTop under the target's top; a target
                            // at y 400 with marginTop 20 puts it at 420.
                            params.setMargins(marginLeft, marginTop + location[1], marginRight, marginBottom);
                        } else {
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            // Above: with screen height 1920, a target at y 400 and marginBottom
                            // 10, the bottom margin is 1530, so the tip ends at 390 when the
                            // overlay's height equals that screen height.
                            params.setMargins(marginLeft, marginTop, marginRight, AppContext.getScreenHeight()-(location[1])+marginBottom);
                        }
                        addView(customGuideView, params);
                        break;
                    case ROUND_RECT:
                        // ROUND_RECT uses customViewWidth when it is positive and wraps otherwise,
                        // and it always places the tip above the target, centred or at the end
                        // edge.
                        params = new RelativeLayout.LayoutParams(customViewWidth <= 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : customViewWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        if (centered) {
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        } else {
                            params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        }
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(marginLeft, marginTop, marginRight, AppContext.getScreenHeight()-(location[1])+marginBottom);
                        addView(customGuideView, params);
                        break;
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCustomGuideView(View customGuideView) {
        this.customGuideView = customGuideView;
        // When the overlay is already showing, clearing layoutReady lets the next layout pass
        // place the new tip and recompute location.
        if (!notShown) {
            clearPaint = null;
            antiAliasPaint = null;
            layoutReady = false;
            clearXfermode = null;
            holeBitmap = null;
            holeCanvas = null;
        }
    }

    public void setCustomViewWidth(int customViewWidth) {
        this.customViewWidth = customViewWidth;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setOnClickExit(boolean clickExit) {
        this.clickExit = clickExit;
    }

    public void setOnclickListener( ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }
}
