/*
 * Backs a ViewPager with a held list of fragments: position n gives the n-th entry, and the count
 * is the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the user screen: one fragment per video list.
 */
public class TemplatePagerAdapter extends FragmentPagerAdapter {
    public List<BaseVisibilityFragment> fragments;

    public TemplatePagerAdapter(FragmentManager fragmentManager, List<BaseVisibilityFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no fragment yet, so the
        // list's instances are the ones shown.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
