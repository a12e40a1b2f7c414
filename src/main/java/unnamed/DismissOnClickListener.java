/*
 * Click listener that can dismiss an AlertDialog and then forwards the click to a wrapped
 * listener; either the dialog or the listener may be null.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final boolean dismissDialog;
    public final AlertDialog dialog;
    public final View.OnClickListener listener;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissal comes before the wrapped listener runs, and only when the flag is set and the
        // dialog is non-null and showing.
        if (this.dismissDialog) {
            AlertDialog alertDialog = this.dialog;
            if (alertDialog != null && alertDialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public DismissOnClickListener(boolean dismissDialog, AlertDialog alertDialog, View.OnClickListener onClickListener) {
        this.dismissDialog = dismissDialog;
        this.dialog = alertDialog;
        this.listener = onClickListener;
    }
}
