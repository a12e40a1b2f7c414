package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;

/** The one-time tip pointing at the magic-beauty button; a tap closes it. */
public class MagicTipPopup extends PopupWindow {
    public MagicTipPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_magic_tip, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        setOutsideTouchable(true);
        getContentView().setOnClickListener(v -> dismiss());
    }
}
