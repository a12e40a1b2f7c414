/*
 * Sends the input dialog's text as a new comment with scope type 2 on the fragment's video, using
 * the current session. On success the comment goes to row 0 and the fragment's comment count rises
 * by one. That count is posted as a CommentCountEvent and copied into the parent sheet's title. On
 * failure a toast is shown.
 */
package unnamed;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a comment written in the comment list's input dialog and puts it at the top of the
 * list.
 */
public class CommentSubmitHandler implements CommentPresenter.OnPublishListener {
    public final CommentListFragment fragment;

    public CommentSubmitHandler(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPublish(String text) {
        UserSession session = UserSession.UserSessionHolder.INSTANCE;
        CommentApi.postComment(session.openId, session.accessToken, fragment.videoInfo.getUid(), 2, text,
                new CommentApi.CommentCallback() {
                    @Override
                    public void onSuccess(CommentInfo comment) {
                        // This is set before the liveness check, so a publish is recorded even
                        // when the fragment is gone.
                        CommentApi.inProgress = true;
                        if (fragment.isAlive()) {
                            fragment.comments.add(0, comment);
                            // This refreshes the whole list, so rows shifted down by the insert
                            // are rebound with their new positions.
                            fragment.commentAdapter.notifyDataSetChanged();
                            fragment.showState(0);
                            fragment.commentCount++;
                            EventBus.getDefault().post(new CommentCountEvent(fragment.commentCount));
                            // When there is no parent sheet, only the event carries the new count.
                            CommentSheetDialogFragment sheet = (CommentSheetDialogFragment) fragment.getParentFragment();
                            if (sheet != null) {
                                sheet.commentCount = fragment.commentCount;
                                sheet.updateTitle(1);
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorCodeException e) {
                        if (fragment.isAlive() && fragment.getContext() != null) {
                            Toast.makeText(fragment.getContext(), "Failed to publish comment", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
