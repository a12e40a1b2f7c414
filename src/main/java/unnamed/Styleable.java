package unnamed;

import com.calnonex.video.maker.R;

/**
 * The attribute arrays of the app's own widgets, from res/values/attrs_utils.xml, so each index a
 * widget reads is the one aapt gives.
 */
public final class Styleable {
    public static final int[] FitSystemWindowsLinearLayout = R.styleable.FitSystemWindowsLinearLayout;
    public static final int[] ExpandClickCheckBox = R.styleable.ExpandClickCheckBox;
    public static final int[] InterceptLinearLayout = R.styleable.InterceptLinearLayout;
    public static final int[] NoxPlayerLoading = R.styleable.NoxPlayerLoading;
    public static final int[] VideoThumbView = R.styleable.VideoThumbView;
    public static final int[] NoxVideoView = R.styleable.NoxVideoView;
}
