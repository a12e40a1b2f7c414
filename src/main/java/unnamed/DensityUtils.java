package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Converts dp to pixels with the screen's density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
