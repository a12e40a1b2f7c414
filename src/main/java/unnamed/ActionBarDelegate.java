/*
 * Abstract action bar contract with a nested tab type, layout params that carry a gravity, and a
 * visibility callback. Implementations supply the context and decide how showing and
 * hide-on-content-scroll behave.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarDelegate {

    @Deprecated
    public static abstract class ActionBarTab {
        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getTitle();

        public abstract void select();
    }

    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public ActionBarLayoutParams(Context context, AttributeSet attribs) {
            super(context, attribs);
            this.gravity = 0;
            // Gravity set in XML is read from the ActionBarLayout styleable and falls back to 0
            // when unset; the TypedArray is recycled as soon as it has been read.
            TypedArray a = context.obtainStyledAttributes(attribs, androidx.appcompat.R.styleable.ActionBarLayout);
            this.gravity = a.getInt( 0, 0);
            a.recycle();
        }

        public ActionBarLayoutParams(int width, int height) {
            super(width, height);
            // Params built from a size alone get a fixed non-zero default gravity instead of 0.
            this.gravity = 8388627;
        }

        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);
            this.gravity = 0;
            // Copying from another ActionBarLayoutParams keeps its gravity. The generic
            // constructor below leaves gravity at 0, because plain LayoutParams carry none.
            this.gravity = source.gravity;
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.gravity = 0;
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    public abstract void setHideOnContentScroll(boolean hideOnContentScroll);

    public abstract Context getContext();

    public abstract void setShowing(boolean showing);
}
