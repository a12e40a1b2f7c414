/*
 * Adapts an InternalSubMenu to the platform SubMenu interface. Each header, icon and clear call is
 * forwarded to the wrapped menu, and getItem goes through the inherited wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends WrappedMenu implements SubMenu {

    public final InternalSubMenu menu;

    public SubMenuWrapper(Context context, InternalSubMenu menu) {
        super(context, menu);
        this.menu = menu;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        menu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        menu.setIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        menu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        menu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        menu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        menu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        menu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        menu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The inner item is wrapped rather than returned directly, so callers get the wrapped
        // MenuItem form.
        return wrapMenuItem(menu.getItem());
    }
}
