/*
 * Serves the pager a fixed list of fragments, one page per position in list order; the pager reads
 * the count, then asks for each page by index.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the beautify screen's tabs: the filter and style fragments.
 */
public class BeautyPagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;

    public BeautyPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        // With this behaviour only the page on screen is resumed; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem for one.
        return fragments == null ? 0 : fragments.size();
    }
}
