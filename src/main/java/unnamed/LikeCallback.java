package unnamed;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of a comment like in a reply thread: the row shows the comment as the server has it.
 */
public class LikeCallback implements CommentApi.CommentCallback {
    public final CommentReplyFragment fragment;
    public final int position;

    public LikeCallback(CommentReplyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(CommentInfo comment) {
        fragment.liking = false;
        if (fragment.isAlive() && position < fragment.comments.size()) {
            fragment.comments.set(position, comment);
            fragment.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        fragment.liking = false;
    }
}
