/*
 * Both outcomes clear the fragment's liking flag, which lets the next like go out. On success the
 * remembered row flips its like state and takes the server's count, then is redrawn.
 */
package unnamed;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of a comment like in a reply thread: the row shows the new like state and count.
 */
public class LikeCallback implements CommentApi.LikeResult {
    public final CommentReplyFragment fragment;
    public final int position;

    public LikeCallback(CommentReplyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(long likeCount) {
        fragment.liking = false;
        // Skips the row if the fragment is gone or the list has shrunk below this position since
        // the request was sent.
        if (fragment.isAlive() && position < fragment.comments.size()) {
            CommentInfo comment = fragment.comments.get(position);
            comment.setLike(!comment.isLike());
            comment.setLikeCount(likeCount);
            fragment.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        fragment.liking = false;
    }
}
