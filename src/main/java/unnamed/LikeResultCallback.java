/*
 * Either outcome clears likeInProgress so another like can be sent. On success the row at the
 * stored position toggles its like flag, takes the returned count and is redrawn.
 */
package unnamed;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of a comment like in the comment list: the row shows the new like state and count.
 */
public class LikeResultCallback implements CommentApi.LikeResult {
    public final CommentListFragment fragment;
    public final int position;

    public LikeResultCallback(CommentListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(long likeCount) {
        fragment.likeInProgress = false;
        // The row is left alone when the fragment is no longer alive or its list has become
        // shorter than the stored position.
        if (fragment.isAlive() && position < fragment.comments.size()) {
            CommentInfo comment = fragment.comments.get(position);
            comment.setLike(!comment.isLike());
            comment.setLikeCount(likeCount);
            fragment.commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        fragment.likeInProgress = false;
    }
}
