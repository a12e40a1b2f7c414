/*
 * Shows a permission guide as a long-duration toast whose view is a GuideView built from the
 * helper's current permission, index, count, icon, app name and header color. update refreshes
 * that shared content from the helper and a bean, then replaces the toast; show re-shows the toast
 * and advances the guide. dismiss and onCancel cancel the toast and hide the guide. The toast is
 * created in showToast and nulled in cancelToast, so each show builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralrilor.app.permissionlib.guide.PermissionGuideHelper;
import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;

import java.lang.reflect.Field;

import guide.GuideContent;
import guide.GuideView;

public class PermissionGuidePopup extends PermissionGuideBase implements GuideView.Listener {

    public Toast toast;
    public Context context;
    public PermissionGuideHelper guideHelper;
    public GuideContent guideContent;
    public GuideView guideView;

    /**
     * The helper's currentBean and config must already be set, since their values seed the
     * content; the popup registers itself as the view's listener.
     */
    public PermissionGuidePopup(Context context, PermissionGuideHelper guideHelper) {
        this.context = context;
        this.guideHelper = guideHelper;

        guideContent = new GuideContent(guideHelper.getPermissionCount(), guideHelper.currentIndex,
                guideHelper.currentBean.getDesc(), guideHelper.config.getIconResId());
        guideContent.appName = guideHelper.config.getAppName();
        guideContent.topBgColor = guideHelper.config.getTopBgColor();
        guideView = new GuideView(context, guideContent, this);
    }

    @Override
    public void update(PermissionGuideBean bean) {
        // Only index, description, icon and count are refreshed; app name and header color keep
        // their constructor values.
        guideContent.index = guideHelper.currentIndex;
        guideContent.desc = bean.getDesc();
        guideContent.iconResId = guideHelper.config.getIconResId();
        guideContent.count = guideHelper.getPermissionCount();

        cancelToast();
        showToast();

        guideView.showGuide(bean);
    }

    public final void showToast() {
        // Any exception while building or showing is swallowed, so a failed show gives the caller
        // no error.
        try {
            // Cancelling first clears the field, so the null check below always passes and every
            // call builds a new toast around the same guide view.
            cancelToast();

            if (this.toast == null) {
                this.toast = new Toast(context.getApplicationContext());
                this.toast.setView(guideView);
                this.toast.setDuration(Toast.LENGTH_LONG);
                // The toast is anchored to the bottom, stretched across the full width, with no
                // offset.
                this.toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);

                // Patch the toast's window flags through its hidden fields.
                try {
                    // The private mTN field and its mParams field are read by reflection; a
                    // missing field or access failure is swallowed, and the toast is still shown
                    // below with its default window settings.
                    Field mTNField = this.toast.getClass().getDeclaredField("mTN");
                    Object mTNObject = null;
                    if (mTNField != null) {
                        mTNField.setAccessible(true);
                        mTNObject = mTNField.get(this.toast);
                    }
                    if (mTNObject != null) {
                        Field mParamsField = mTNObject.getClass().getDeclaredField("mParams");
                        Object mParamsObject = null;
                        if (mParamsField != null) {
                            mParamsField.setAccessible(true);
                            mParamsObject = mParamsField.get(mTNObject);
                        }
                        if (mParamsObject != null && (mParamsObject instanceof WindowManager.LayoutParams)) {
                            WindowManager.LayoutParams params = ((WindowManager.LayoutParams) mParamsObject);
                            // Assigning rather than OR-ing replaces the whole flag set, so only
                            // these two flags remain on the toast window.
                            params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                } catch (Exception e) {
                }
            }

            this.toast.show();

        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        cancelToast();
        guideView.hideGuide();
    }

    @Override
    public void show(PermissionGuideBean bean) {
        showToast();
        // Unlike update, show does not refresh the content before advancing the guide.
        guideView.nextPermission();
    }

    @Override
    public void onCancel() {
        // Called through the guide view's listener, and does the same as dismiss.
        cancelToast();
        guideView.hideGuide();
    }

    @Override
    public void destroy() {

    }

    public final void cancelToast() {
        try {
            // Once the field is null, further calls do nothing; exceptions from cancel are
            // swallowed.
            if (this.toast != null) {
                this.toast.cancel();
                this.toast = null;
            }
        } catch (Exception e) {
        }
    }

}
