package unnamed;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.TestActivity;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Opens the image picker for the template fixed at construction. The item title and position are
 * ignored.
 */
public class TemplateSelectListener implements ItemClickListener {

    public final TestActivity activity;
    public final int templateId;

    public TemplateSelectListener(TestActivity activity, int templateId) {
        this.activity = activity;
        this.templateId = templateId;
    }

    @Override
    public void onItemSelected(String itemTitle, int itemPosition) {

        // The picker receives a new VideoInfo holding only this template id and its image count.
        TemplateInfo templateInfo = new TemplateInfo();
        templateInfo.setTemplateId(templateId);
        templateInfo.setResImageNum(MathUtil.resImageNum(templateId));

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTemplateInfo(templateInfo);

        ImagePickerActivity.start(activity, videoInfo);

    }

    /**
     * Dismissal needs no action.
     */
    @Override
    public void onItemDismissed(String itemTitle, int itemPosition) {
    }

}
