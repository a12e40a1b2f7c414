package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.image.crop.UCropActivity;
import com.calnonex.video.maker.ui.image.crop.view.GestureCropImageView;

import java.io.IOException;

/**
 * Confirm button of the crop screen: cuts the photo under the frame, saves it as JPEG to the
 * output uri off the UI thread, and returns the output uri with the photo's zoom and offset.
 */
public class CropConfirmListener implements View.OnClickListener {

    public final UCropActivity activity;

    public CropConfirmListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GestureCropImageView view = activity.cropImageView;
        final Bitmap source = view.bitmap;
        final RectF imageRect = view.getCurrentImageRect();
        if (source == null || imageRect == null) {
            return;
        }
        final float scale = view.getUserScale();
        final float translateX = view.getTranslateX();
        final float translateY = view.getTranslateY();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                Bitmap result = view.cropBitmap(source, imageRect);
                if (result == null) {
                    return false;
                }
                boolean saved = AppContext.save(result, FileUtils2.getFileByPath(activity.outputUri.getPath()),
                        Bitmap.CompressFormat.JPEG, 100, false);
                // The cached copy of the photo, if any, is cut the same way.
                UCropActivity.cropAndSaveImage(activity, source.getWidth(), source.getHeight());
                return saved;
            }

            @Override
            public void onSuccess(Boolean saved) {
                if (saved) {
                    activity.setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("com.calnonex.video.maker.OutputUri", activity.outputUri)
                            .putExtra("com.calnonex.video.maker.scale", scale)
                            .putExtra("com.calnonex.video.maker.translateX", translateX)
                            .putExtra("com.calnonex.video.maker.translateY", translateY));
                } else {
                    activity.returnError(new IOException("Can't save the cropped photo"));
                }
                activity.finish();
            }
        });
    }
}
