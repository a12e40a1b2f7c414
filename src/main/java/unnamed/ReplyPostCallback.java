/*
 * Takes the outcome of publishing a reply for one CommentReplyFragment. On success it updates the
 * answered comment's reply count, the fragment's list and its adapter together; on failure it
 * shows a short toast.
 */
package unnamed;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

import android.widget.Toast;

/**
 * Result of publishing a reply: the reply goes right below the comment it answers.
 */
public class ReplyPostCallback implements CommentApi.CommentCallback {
    public final CommentReplyFragment fragment;

    public ReplyPostCallback(CommentReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommentInfo reply) {
        CommentApi.inProgress = true;
        if (fragment.isAlive()) {
            fragment.comment.setReplyCount(fragment.comment.getReplyCount() + 1);
            fragment.comments.add(1, reply);
            // totalCount is raised by hand next to the list insert, so the adapter's count stays
            // in step with comments before the refresh.
            fragment.adapter.totalCount++;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        if (fragment.isAlive() && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Failed to publish comment", Toast.LENGTH_SHORT).show();
        }
    }
}
