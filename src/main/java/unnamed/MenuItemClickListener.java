/*
 * Forwards a tap on the toolbar's navigation button to the window callback as a selection of a
 * prebuilt home menu item.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class MenuItemClickListener implements View.OnClickListener {
    public final ToolbarWrapper toolbarWrapper;
    public final NavigationMenuItem menuItem;

    public MenuItemClickListener(ToolbarWrapper toolbarWrapper) {
        this.toolbarWrapper = toolbarWrapper;
        // 16908332 is android.R.id.home
        this.menuItem = new NavigationMenuItem(toolbarWrapper.toolbar.getContext(), 0, 16908332, 0, toolbarWrapper.title);
    }

    @Override
    public void onClick(View view) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        Window.Callback callback = toolbarWrapper.windowCallback;
        // The tap is dropped until the wrapper has a window callback and marks its menu as
        // prepared.
        if (callback != null && toolbarWrapper.menuPrepared) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
