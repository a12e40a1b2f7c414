package unnamed;

import android.widget.TextView;

import com.calnonex.video.maker.ui.CategoryActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the category screen's header as its app bar collapses: the title bar's title and the dark
 * mask come in, the header's own title and description go.
 */
public class TitleOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CategoryActivity activity;
    public final TextView titleView;

    public TitleOffsetListener(CategoryActivity activity, TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // 0 while expanded, 1 once fully collapsed
        float collapsed = range > 0 ? Math.min(1f, -verticalOffset / (float) range) : 0f;
        titleView.setAlpha(collapsed);
        activity.maskView.setAlpha(collapsed);
        activity.titleText.setAlpha(1f - collapsed);
        activity.descText.setAlpha(1f - collapsed);
    }
}
