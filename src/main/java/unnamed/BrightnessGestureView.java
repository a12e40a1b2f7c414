/*
 * Builds a dark, translucent hint box in code and adds it, hidden, to the parent when constructed.
 * Show and hide switch its visibility and isShowing together, setProgress moves the bar, and
 * setOrientation moves the box. The parent's layout params must be FrameLayout's, since
 * setOrientation casts them to that type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Hint shown over the video while a drag changes the brightness: an icon and a 0-100 bar. The
 * volume and seek hints are the same box with another icon and a text. It sits in the middle of
 * the parent in portrait and near the top in landscape.
 */
public class BrightnessGestureView {

    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView textView;
    public ProgressBar progressBar;
    /**
     * Follows the box's visibility; only show and hide change it.
     */
    public boolean isShowing;

    public BrightnessGestureView(Context context, ViewGroup parent) {
        this(context, parent, android.R.drawable.ic_menu_view);
    }

    public BrightnessGestureView(Context context, ViewGroup parent, int iconRes) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 12 dp in pixels, used for the padding and, times 8, as the bar's width: at density 3.0
        // this gives 36 px of padding and a 288 px bar.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0x99000000);
        iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        root.addView(iconView);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        // The text line starts gone, so by default the box holds only the icon and the bar.
        textView.setVisibility(View.GONE);
        root.addView(textView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(padding * 8, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setVisibility(View.GONE);
        // Added hidden and centred; setOrientation later changes this gravity in place.
        parent.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        root.setVisibility(View.VISIBLE);
        isShowing = true;
    }

    public void hide() {
        root.setVisibility(View.GONE);
        isShowing = false;
    }

    public void setProgress(int percent) {
        progressBar.setProgress(percent);
    }

    public void setOrientation(int orientation) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        // Only exact portrait keeps the box centred; any other orientation value, such as
        // landscape or reverse portrait, puts it at the top, centred across.
        params.gravity = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The params are set again so that the changed gravity takes effect in layout.
        root.setLayoutParams(params);
    }
}
