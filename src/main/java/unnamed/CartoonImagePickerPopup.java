/*
 * Popup window showing the cartoon image picker layout, 160 dp wide and as tall as its content,
 * dismissed by touching outside.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;

public class CartoonImagePickerPopup extends PopupWindow {
    public Context context;

    public CartoonImagePickerPopup(Context context) {
        this.context = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.window_cartoon_image_picker, null));
        setWidth(DensityUtils.dpToPx(160.0f));
        // -2 is the WRAP_CONTENT layout constant, so the height follows the inflated content.
        setHeight(-2);
        setOutsideTouchable(true);
    }
}
