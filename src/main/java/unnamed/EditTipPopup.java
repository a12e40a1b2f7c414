package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;

/** The one-time tip telling that a photo of the list can be tapped to edit it; a tap closes it. */
public class EditTipPopup extends PopupWindow {
    public final Callback callback;

    public EditTipPopup(Activity activity, Callback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_edit_tip, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.callback = callback;
        setOutsideTouchable(true);
        getContentView().setOnClickListener(v -> dismiss());
    }

    /** The screen the tip is shown on. */
    public interface Callback {
    }
}
