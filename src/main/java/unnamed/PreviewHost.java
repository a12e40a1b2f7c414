package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/**
 * The menu shown over a photo of the preview: replace it with another photo, crop it, or (when the
 * effect resources are ready) beautify it. callback is the screen it acts for.
 */
public class PreviewHost extends PopupWindow {
    public final PreviewHostCallback callback;

    public PreviewHost(Activity activity, boolean beautyEnabled, PreviewHostCallback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_photo_edit, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.callback = callback;
        setOutsideTouchable(true);
        View content = getContentView();
        content.findViewById(R.id.tv_replace).setOnClickListener(new ReplacePhotoClickListener(this));
        content.findViewById(R.id.tv_crop).setOnClickListener(new CropClickListener(this));
        View beautify = content.findViewById(R.id.tv_beautify);
        beautify.setVisibility(beautyEnabled ? View.VISIBLE : View.GONE);
        beautify.setOnClickListener(v -> {
            // The beautified photo comes back like a replacement, with request code 1111.
            PreviewTemplateActivity screen = (PreviewTemplateActivity) this.callback;
            Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_CLICK_PHOTO_BEAUTY);
            if (VibeUtils.isValidIndex(screen.replaceIndex, screen.imagePaths)) {
                Intent intent = new Intent().setClassName(screen, "com.calnonex.video.maker.ui.BeautifyActivity");
                intent.putExtra("key_imgpath", screen.imagePaths.get(screen.replaceIndex));
                screen.startActivityForResult(intent, 1111);
                screen.stopPending = true;
            }
            dismiss();
        });
    }

    /** A screen whose photos this menu edits. */
    public interface PreviewHostCallback {
    }
}
