/*
 * Runs on a PreViewVideoActivity to show a retry dialog after a video error, but only while the
 * activity is alive and not paused. It hides the loading indicator, builds the dialog once, caches
 * it in the activity's loginDialog field and reuses it on later runs. Confirm dismisses the dialog
 * and reloads the current video with loading shown. Cancel only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

public class VideoErrorDialogShower implements Runnable {
    public final PreViewVideoActivity activity;

    public VideoErrorDialogShower(PreViewVideoActivity preViewVideoActivity) {
        this.activity = preViewVideoActivity;
    }

    @Override
    public void run() {
        if (!this.activity.paused && this.activity.isActivityAlive()) {
            this.activity.setLoadingVisible(false);
            // After the first run the cached dialog is reused, so the setup below happens once per
            // activity.
            if (this.activity.loginDialog == null) {
                String string = this.activity.getString(R.string.retry_tip);
                String string2 = this.activity.getString(R.string.retry);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry does nothing when no current video is set.
                        if (activity.currentVideo != null) {
                            activity.setLoadingVisible(true);
                            VideoErrorDialogShower.this.activity.loadCurrentVideo();
                        }
                    }
                };
                PreViewVideoActivity preViewVideoActivity = this.activity;
                AlertDialog create = new AlertDialog.Builder(preViewVideoActivity, R.style.Theme_Custome_Dialog).create();
                View inflate = View.inflate(preViewVideoActivity, R.layout.dialog_video_error_tip, null);
                create.setView(inflate);
                create.setCancelable(true);
                // Back can dismiss the dialog, but a touch outside it cannot.
                create.setCanceledOnTouchOutside(false);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_tip);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_cancel);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_confirm);
                // An empty resource string keeps the layout's own text.
                if (!TextUtils.isEmpty(string)) {
                    textView.setText(string);
                }
                if (!TextUtils.isEmpty(string2)) {
                    textView3.setText(string2);
                }
                // Both buttons dismiss the dialog; only confirm also runs the retry listener.
                textView3.setOnClickListener(new DismissOnClickListener(true, create, onClickListener));
                textView2.setOnClickListener(new DismissOnClickListener(true, create, null));
                try {
                    // Exceptions from showing or styling the window are caught so this Runnable
                    // does not crash its thread.
                    if (!create.isShowing() && AppContext.isActivityAlive(preViewVideoActivity)) {
                        create.show();
                        Window window = create.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            // 17 is Gravity.CENTER, and the width is 85% of the screen, e.g. 1080
                            // px gives 918 px.
                            attributes.gravity = 17;
                            attributes.width = (int) ((((float) AppContext.getScreenWidth()) * 0.85f));
                            window.setAttributes(attributes);
                        }
                    }
                } catch (Exception e) {
                }
                // Cached even if the show above was skipped or failed.
                this.activity.loginDialog = create;
            }
            // Runs on every pass, for a newly built dialog and for a cached one alike.
            this.activity.showDialog(this.activity.loginDialog);
        }
    }
}
