package unnamed;

import android.content.Context;

import com.ralrilor.app.permissionlib.guide.PermissionGuideHelper;

/**
 * Guide for systems whose settings pages open slowly: it shows its spinner at once, and the
 * helper shows the content a second later.
 */
public class LoadingPermissionGuide extends PermissionGuidePopup {

    public LoadingPermissionGuide(Context context, PermissionGuideHelper guideHelper) {
        super(context, guideHelper);
        showToast();
    }
}
