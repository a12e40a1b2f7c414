package unnamed;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of a comment like in the comment list: the row shows the comment as the server has it.
 */
public class LikeResultCallback implements CommentApi.CommentCallback {
    public final CommentListFragment fragment;
    public final int position;

    public LikeResultCallback(CommentListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(CommentInfo comment) {
        fragment.likeInProgress = false;
        if (fragment.isAlive() && position < fragment.comments.size()) {
            fragment.comments.set(position, comment);
            fragment.commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        fragment.likeInProgress = false;
    }
}
