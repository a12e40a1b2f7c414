package unnamed;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.TestActivity;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Opens the image picker for the template fixed at construction once the storage permission is
 * granted. The permission and request code are ignored.
 */
public class TemplateSelectListener implements PermissionCallback {

    public final TestActivity activity;
    public final int templateId;

    public TemplateSelectListener(TestActivity activity, int templateId) {
        this.activity = activity;
        this.templateId = templateId;
    }

    @Override
    public void onGranted(String permission, int requestCode) {

        // The picker receives a new VideoInfo holding only this template id and its image count.
        TemplateInfo templateInfo = new TemplateInfo();
        templateInfo.setTemplateId(templateId);
        templateInfo.setResImageNum(TemplateInfo.resolveImageNum(templateId));

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTemplateInfo(templateInfo);

        ImagePickerActivity.start(activity, videoInfo);

    }

    /**
     * A denial needs no action.
     */
    @Override
    public void onDenied(String permission, int requestCode) {
    }

}
