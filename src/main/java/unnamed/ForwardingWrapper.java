package unnamed;

import android.content.Context;

public class ForwardingWrapper extends ActivatableBase {

    public ForwardingWrapper(Context context, RendererConfig config, MenuItemState state) {
        super(context, config, state);
    }

    /**
     * Updates this object's own state first, then forwards the same value to the delegate.
     */
    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        delegate.setActive(active);
    }
}
