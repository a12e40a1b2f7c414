/*
 * Looks up views inside a fragment's view tree. findViewById throws IllegalStateException while
 * the fragment has no view, so callers can check hasView first.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentFinder extends ViewContainer {
    public final Fragment fragment;

    public FragmentFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View findViewById(int id) {
        View view = this.fragment.mView;
        if (view == null) {
            throw new IllegalStateException("Fragment " + this
                    + " does not have a view");
        }
        return view.findViewById(id);
    }

    @Override
    public boolean hasView() {
        return this.fragment.mView != null;
    }
}
