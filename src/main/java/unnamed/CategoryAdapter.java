package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the home template pager: one CategoryFragment per category, titled by the category.
 */
public class CategoryAdapter extends FragmentPagerAdapter {
    public final List<CategoryFragment> fragments;

    public CategoryAdapter(FragmentManager manager, List<CategoryFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).requireArguments().getString("key_from_channel_title");
    }
}
