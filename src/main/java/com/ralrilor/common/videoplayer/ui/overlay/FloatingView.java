/*
 * Base class for views shown as their own overlay window. The constructor builds the window's
 * WindowManager.LayoutParams: the overlay type depends on the API level, the window is not
 * focusable and is anchored at the top-left, and its size and animations come from the subclass. A
 * touch-down records the raw and local finger positions. When a move goes past the touch slop, the
 * view intercepts the gesture from its children, and onTouchEvent then moves the window so the
 * point first touched stays under the finger.
 */
package com.ralrilor.common.videoplayer.ui.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.DeviceUtils;

public abstract class FloatingView extends FrameLayout {
    public final WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Off by default; interception still happens, but the window moves only when this is true.
     */
    public boolean canMove = false;
    /**
     * downRawX and downRawY are screen coordinates at touch-down, used for the slop test;
     * touchOffsetX and touchOffsetY hold the finger's position inside the window.
     */
    public int downRawX, downRawY, touchOffsetX, touchOffsetY;


    public FloatingView(Context context) {
        super(context);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window does not take key focus, so key input stays with the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        // These abstract getters run during the superclass constructor, so subclass versions
        // cannot rely on the subclass's own fields being set yet.
        layoutParams.width = getWindowWidth();
        layoutParams.height = getWindowHeight();

        // Zero means no animation resource, so the default window animation is left in place.
        if (getWindowAnimations() != 0) {
            layoutParams.windowAnimations = getWindowAnimations();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                touchOffsetX = (int) ev.getX();
                // window coordinates include the status bar
                touchOffsetY = (int) (DeviceUtils.getStatusBarHeight(getContext()) + (double) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement past the slop on either axis starts a drag; for example, with a slop of
                // 8 px, a 10 px move in x returns true.
                if (Math.abs(ev.getRawX() - downRawX) > ViewConfiguration.get(getContext()).getScaledTouchSlop() || Math.abs(ev.getRawY() - downRawY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (canMove && layoutParams != null) {
                int newX = (int) event.getRawX();
                int newY = (int) event.getRawY();
                // For example, with the finger 40 px from the window's left edge at raw x 500, the
                // window's x becomes 460.
                layoutParams.x = newX - touchOffsetX;
                layoutParams.y = newY - touchOffsetY;
                windowManager.updateViewLayout(this, layoutParams);
            }
        }
        return super.onTouchEvent(event);
    }

    abstract public int getLayout();

    abstract public int getWindowWidth();

    abstract public int getWindowHeight();

    abstract public int getWindowAnimations();

    public interface DismissListener {
    }
}
