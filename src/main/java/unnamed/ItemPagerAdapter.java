/*
 * Base pager adapter whose subclasses must supply the page count and the view-to-object test, and
 * override instantiateItem and destroyItem, which otherwise throw UnsupportedOperationException.
 * The remaining hooks default to doing nothing or returning null. notifyDataSetChanged tells the
 * single observer field under the instance lock, then every observer registered on the
 * DataSetObservable.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * A single observer set directly, kept apart from those in observable and notified before
     * them.
     */
    public DataSetObserver observer;

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public Parcelable saveState() {
        return null;
    }

    public void startUpdate(ViewGroup viewGroup) {
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
    }

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public void notifyDataSetChanged() {
        // Only the direct observer call is locked; observable.notifyChanged runs after the lock is
        // released.
        synchronized (this) {
            DataSetObserver observer = this.observer;
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }
}
