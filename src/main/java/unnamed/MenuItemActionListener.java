/*
 * Callback for clicks and long clicks on a menu item, passed together with its menu model.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemActionListener {
    void onMenuItemClick(MenuModel menuModel, MenuItem menuItem);
    void onMenuItemLongClick(MenuModel menuModel, MenuItem menuItem);
}
