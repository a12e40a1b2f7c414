/*
 * Dismiss listener that keeps a reference to the preview activity and adds no methods of its own.
 */
package unnamed;

import com.calnonex.video.maker.ui.PreViewVideoActivity;

public class PreviewVideoCallback implements CommentSheetDialogFragment.DismissListener {

    public final PreViewVideoActivity activity;

    public PreviewVideoCallback(PreViewVideoActivity activity) {
        this.activity = activity;
    }
}
