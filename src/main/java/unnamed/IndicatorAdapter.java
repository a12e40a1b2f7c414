package unnamed;

import android.content.Context;

/**
 * Supplies a CommonNavigator's tabs: their number, one title view per tab and the line under
 * the selected one.
 */
public abstract class IndicatorAdapter {
    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    public abstract PagerIndicator getIndicator(Context context);
}
