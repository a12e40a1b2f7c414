/*
 * Returns a context wrapped in an OverlayContextWrapper that carries the materialThemeOverlay
 * resolved from the view's attributes, default style attribute and default style, with the view's
 * own theme attribute applied over it. Otherwise the original context is returned.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.calnonex.video.maker.R;

public class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Reusing a context that already wraps this overlay keeps repeated calls from stacking
        // wrappers.
        boolean alreadyWrapped = context instanceof OverlayContextWrapper
                && ((OverlayContextWrapper) context).themeResId == overlayId;
        if (overlayId != 0 && !alreadyWrapped) {
            OverlayContextWrapper wrapper = new OverlayContextWrapper(context, overlayId);
            // Theme ids are read from the attribute set alone, without the default style
            // arguments.
            TypedArray themeArray = context.obtainStyledAttributes(set, THEME_ATTRS);
            int themeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // android:theme wins; the app's theme attribute is the fallback
            if (themeId == 0) {
                themeId = appThemeId;
            }
            if (themeId != 0) {
                // force true lets this theme replace values already present in the wrapper's
                // theme.
                wrapper.getTheme().applyStyle(themeId, true);
            }
            return wrapper;
        }
        return context;
    }
}
