/*
 * Runnable that shows a short toast with the photo reselect tip and then finishes the given
 * BeautifyActivity.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.BeautifyActivity;

public class ReselectTipFinisher implements Runnable {
    public final BeautifyActivity activity;

    public ReselectTipFinisher(BeautifyActivity beautifyActivity) {
        this.activity = beautifyActivity;
    }

    @Override
    public void run() {
        ToastUtils.showShort(R.string.photo_reselect_tip);
        activity.finish();
    }
}
