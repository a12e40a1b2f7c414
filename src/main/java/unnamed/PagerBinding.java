/*
 * Holds the ViewBinder passed in at construction in a final field for callers to use.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {

   public final ViewBinder delegate;

    public PagerBinding(ViewPager2 pager, ViewBinder delegate, RecyclerView pagerView) {

        this.delegate = delegate;

    }


}
