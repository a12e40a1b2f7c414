/*
 * Abstract base for popups that show a MenuBuilder as a list. Subclasses supply the anchor,
 * offsets, gravity, modality and dismissal, while this class supplies presenter defaults and
 * shared helpers. measureContentWidth and hasVisibleIcons are static helpers, and onItemClick
 * sends a tapped row to the owning menu's performItemAction with this popup as the presenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements MenuPresenter, MenuItemHost, AdapterView.OnItemClickListener {
    public Rect anchorRect;

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(MenuBuilder menuBuilder);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int i);

    /**
     * Expand and collapse are left unhandled (false), the id is 0 and initForMenu does nothing
     * unless a subclass overrides them.
     */
    @Override
    public boolean collapseItem(MenuBuilder menu, MenuItemState item) {
        return false;
    }

    @Override
    public boolean expandItem(MenuBuilder menu, MenuItemState item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
    }

    public abstract void setModal(boolean z);

    /**
     * The default true makes onItemClick pass flags 0; a subclass returning false makes it pass 4.
     */
    public boolean isShowingIcons() {
        return true;
    }

    /**
     * Returns the widest item's width, capped at maxWidth; views are reused across consecutive
     * items of one view type, with a temporary FrameLayout as their parent. Example: widths 120
     * then 300 with maxWidth 250 return 250 at the second item. An empty adapter returns 0, and an
     * adapter that is not a MenuAdapter fails the cast.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context, int maxWidth) {
        View itemView = null;
        int width = 0;
        MenuAdapter adapter2 = (MenuAdapter) adapter;
        // Size 0 with mode 0, UNSPECIFIED, lets each item report its natural size.
        int maxWidth2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int maxHeight = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter2.getCount();
        int lastItemType = 0;
        FrameLayout frameLayout = null;
        for (int i = 0; i < count; i++) {
            int positionType = adapter2.getItemViewType(i);
            if (positionType != lastItemType) {
                lastItemType = positionType;
                itemView = null;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            itemView = adapter2.getView(i, itemView, frameLayout);
            itemView.measure(maxWidth2, maxHeight);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > width) {
                width = itemWidth;
            }
        }
        return width;
    }

    public static boolean hasVisibleIcons(MenuBuilder menu) {
        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The MenuAdapter is unwrapped from a HeaderViewListAdapter to reach its menu, but the item is
     * read from the outer adapter at the raw position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuAdapter menuAdapter;
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter heederAdapter = (HeaderViewListAdapter) listAdapter;
            menuAdapter = (MenuAdapter) heederAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) listAdapter;
        }
        int flags = isShowingIcons() ? 0 : 4;
        menuAdapter.menu.performItemAction((MenuItem) listAdapter.getItem(position), this, flags);
    }
}
