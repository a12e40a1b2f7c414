/*
 * Collects each cartoon image made for one segment into that segment's cartoonPaths. Adds hold the
 * segment's own lock; a failure is only reported and adds no path.
 */
package unnamed;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/** Adds each cartoon image made for a segment to that segment's cartoon paths. */
public class CartoonResultCallback implements ImageCacheUtil.ImageProcessCallback {
    public final PreviewTemplateActivity activity;
    public final BaseRenderer segment;

    public CartoonResultCallback(PreviewTemplateActivity activity, BaseRenderer segment) {
        this.activity = activity;
        this.segment = segment;
    }

    @Override
    public void onSuccess(String cachedImgPath) {
        // Locking on the segment keeps this add from overlapping any other code that synchronizes
        // on the same segment.
        synchronized (segment) {
            segment.cartoonPaths.add(cachedImgPath);
        }
    }

    @Override
    public void onFailure(boolean origin, String imgPath, String exception) {
        // No path is added, so the segment keeps only the images that succeeded.
        VibeUtils.reportError(new IllegalStateException("cartoon image failed for " + imgPath + ": " + exception));
    }
}
