package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;

/**
 * Drop-down menu of one of the user's videos, offering to delete it; the callback says which
 * video.
 */
public class DeleteVideoDialog extends PopupWindow {
    public final Activity activity;
    public final int status;
    public final DialogCallback callback;
    public final View contentView;

    public DeleteVideoDialog(Activity activity, int status, DialogCallback callback) {
        super(View.inflate(activity, R.layout.popup_delete_video, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.status = status;
        this.callback = callback;
        this.contentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new DeleteVideoClickListener(this));
    }

    /**
     * Marks what the menu was opened for.
     */
    public interface DialogCallback {
    }
}
