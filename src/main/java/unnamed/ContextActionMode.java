/*
 * Implements an action mode whose title, subtitle and custom view live on an ActionBarContextView,
 * while its menu events go to a callback supplied by the caller. The constructor builds a
 * MenuBuilder on the view's context and registers this object as that builder's callback, so item
 * clicks reach the callback through this class. invalidate asks the callback to prepare the menu
 * again, and finish reports destruction to it once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ContextActionMode extends ActionModeBase implements MenuBuilder.MenuBuilderCallback {
    public ActionBarContextView contextView;
    public ActionModeBase.ActionModeCallback callback;
    public WeakReference<View> customViewRef;
    public Context context;
    public boolean finished;
    public MenuBuilder menu;

    public ContextActionMode(Context context, ActionBarContextView contextView, ActionModeBase.ActionModeCallback callback, boolean titleOptional) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(contextView.getContext());
        menuBuilder.defaultShowAsAction = 1;
        this.menu = menuBuilder;
        menuBuilder.callback = this;
    }

    @Override
    public boolean onMenuItemClicked(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onDestroyActionMode(MenuBuilder menuBuilder) {
        // The callback prepares the menu again before the overflow is shown, and the overflow is
        // shown only if the context view's f helper is set.
        invalidate();
        OverflowMenuHelper overflowMenuHelper = this.contextView.f;
        if (overflowMenuHelper != null) {
            overflowMenuHelper.showOverflowMenu();
        }
    }

    @Override
    public void finish() {
        // Because of the finished flag, a second call sends no accessibility event and does not
        // call onDestroyActionMode again.
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        // The custom view is held weakly, so null comes back when none was set, when it was
        // cleared, or when it has been collected.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call, bound to the context view's context.
        return new MenuInflaterImpl(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        // Reads the context view's t field rather than titleOptionalHint, which setTitleOptional
        // also writes.
        return this.contextView.t;
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int i) {
        // The string resource is resolved through the mode's own context, not the context view's
        // context.
        this.contextView.setSubtitle(this.context.getString(i));
    }

    @Override
    public void setTitle(int i) {
        this.contextView.setTitle(this.context.getString(i));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
