package unnamed;

import com.facebook.login.widget.ToolTipPopup;

/**
 * Calls the popup's dismiss() when run. It holds no other state.
 */
public class PopupDismissRunnable implements Runnable {

    public final ToolTipPopup popup;

    public PopupDismissRunnable(ToolTipPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
