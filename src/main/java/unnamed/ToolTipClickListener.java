/*
 * Dismisses the ToolTipPopup given at construction whenever the view this listener is set on is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.facebook.login.widget.ToolTipPopup;

public class ToolTipClickListener implements View.OnClickListener {
    public final ToolTipPopup popup;
    
    public ToolTipClickListener(final ToolTipPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public void onClick(final View view) {
        this.popup.dismiss();
    }
}
