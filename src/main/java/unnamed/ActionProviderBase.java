package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Supplies the action view of a menu item and reports changes in the
 * visibility of its sub-UI.
 */
public abstract class ActionProviderBase {

    public SubUiVisibilityListener subUiListener;

    public VisibilityListener visibilityListener;

    /**
     * The context is accepted but not kept.
     */
    public ActionProviderBase(Context context) {
    }

    /**
     * Factory method to create a new action view for the associated menu item.
     *
     * @return The action view of the action provider.
     */
    public abstract View onCreateActionView();

    /**
     * The menu item is ignored; every call returns a fresh view from onCreateActionView.
     */
    public View createActionView(MenuItem forItem) {
        return onCreateActionView();
    }

    /**
     * Defaults are: no sub menu, no visibility override, visible in the menu, not sticky.
     * Subclasses override them as needed.
     */
    public boolean hasSubMenu() {
        return false;
    }

    /**
     * Prepare a submenu to be shown.
     *
     * @param subMenu Submenu that will be shown
     */
    public void onPrepareSubMenu(SubMenu subMenu) {
    }

    public boolean overridesItemVisibility() {
        return false;
    }

    public boolean isVisibleInMenu() {
        return true;
    }

    public boolean isSticky() {
        return false;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        if (this.visibilityListener != null) {
            getClass().getSimpleName();
        }
        // A later call always replaces any earlier listener.
        this.visibilityListener = listener;
    }

    /**
     * Opens the sub menu when the sub-UI becomes visible and closes the menu
     * when it is hidden.
     */
    public void onSubUiVisibilityChanged(boolean isVisible) {
        if (subUiListener != null) {
            // The sub-UI listener is assumed to be an OverflowMenuHelper; any other type throws
            // ClassCastException.
            MenuPresenterBase menuHelper = (OverflowMenuHelper) subUiListener;
            if (isVisible) {
                // A null callback or a null menu makes the matching step a no-op.
                if (menuHelper.subMenuCallback != null) menuHelper.subMenuCallback.onOpenSubMenu(menuHelper.menu);
            } else {
                if (menuHelper.menu != null) menuHelper.menu.close(false);
            }
        }
    }

    public interface VisibilityListener {
    }

    public interface SubUiVisibilityListener {
    }
}
