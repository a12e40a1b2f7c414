/*
 * Shows the paged comment list for one video inside a parent comment sheet, and lets the user post
 * comments, like them and open replies. loadComments is the single fetch path: the first page
 * comes from onActivityCreated and retryLoad, and later pages come from onLoadMore using the
 * cursor the server returned. The loading flag keeps only one request in flight. Each callback
 * updates the shared comments list, the adapter footer and the parent sheet's count and title.
 * Posting and liking need a logged-in session; otherwise the login screen is opened with request
 * code 101.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentListFragment extends BaseFragment implements CommentAdapter.CommentActionListener {

    public static final String TAG = CommentListFragment.class.getSimpleName();

    public VideoInfo videoInfo;
    /**
     * Cursor for the next page. An empty value means start from the first page, and "end" stops
     * onLoadMore from asking for more.
     */
    public String nextCursor = "";
    /**
     * True while a fetch is outstanding; every callback branch clears it before the isAlive check,
     * so later loads are never blocked by a finished request.
     */
    public boolean loading = false;
    public List<CommentInfo> comments;
    public CommentAdapter commentAdapter;
    /**
     * Blocks a second like request while one is pending; this class only ever sets it, and
     * LikeResultCallback is handed this fragment.
     */
    public boolean likeInProgress = false;

    public int commentCount = 0;
    public CommentPresenter commentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle h = getArguments();
        if (h != null) {
            h.getInt("key_video_position");
            videoInfo = (VideoInfo) h.getSerializable("key_video_info");
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        comments = new ArrayList<>();
        CommentSheetDialogFragment commentSheetDialogFragment = (CommentSheetDialogFragment) getParentFragment();
        if (commentSheetDialogFragment != null) {
            // Pushes the current count to the sheet title before any page has arrived; the count
            // is 0 until a load has delivered data.
            commentSheetDialogFragment.commentCount = commentCount;
            commentSheetDialogFragment.updateTitle(1);
        }
        commentAdapter = new CommentAdapter(context, comments, 1);
        commentAdapter.listener = this;
        return commentAdapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadComments(true, "");
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.equals(nextCursor, "end")) {
            loadComments(false, nextCursor);
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_comment) {
            if (UserSession.holder.instance.isLoggedIn()) {
                // The dialog is built once and reused on later taps, together with its submit
                // handler.
                if (commentDialog == null) {
                    String title = getString(R.string.add_comment_title);
                    commentDialog = new CommentPresenter(context, title);
                    commentDialog.publishListener = new CommentSubmitHandler(this);
                }
                showDialog(commentDialog);
            } else {
                Analytics.holder.tracker.logEvent("invoke_login_from_comment");
                Intent intent = new Intent(context, LoginActivity.class);
                startActivityForResult(intent, 101);
            }
        } else if (id == R.id.tv_retry) {
            retryLoad();
        }
    }

    @Override
    public void onLikeClick(int position, CommentInfo comment) {
        UserSession userSession = UserSession.holder.instance;
        if (userSession.isLoggedIn()) {
            // A tap while a like is outstanding is dropped, not queued.
            if (likeInProgress) {
                return;
            }
            likeInProgress = true;
            // A comment that is already liked sends 0 and an unliked one sends 2.
            CommentApi.likeComment(userSession.accessToken, userSession.openId, videoInfo.getUid(), comment.getId(), comment.isLike() ? 0 : 2, new LikeResultCallback(this, position));
        } else {
            Analytics.holder.tracker.logEvent("invoke_login_from_like");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onReplyClick(int position, CommentInfo comment) {
        if (comment == null) {
            return;
        }

        Bundle bundle = new Bundle();
        if (videoInfo != null) {
            bundle.putString("videoId", videoInfo.getUid());
        }
        bundle.putString("commentId", comment.getId());
        Analytics.holder.tracker.logEventWithParams("user_click_reply_entry", bundle);

        // The reply page opens only when the fragment is hosted in the sheet; the analytics event
        // above is logged either way.
        CommentSheetDialogFragment commentSheetDialogFragment = (CommentSheetDialogFragment) getParentFragment();
        if (commentSheetDialogFragment != null) {
            String uid = videoInfo.getUid();
            String tag = CommentReplyFragment.TAG;
            Bundle arguments = new Bundle();
            arguments.putInt("key_video_position", position);
            arguments.putString("key_video_uid", uid);
            arguments.putSerializable("key_comment_info", comment);
            CommentReplyFragment commentReplyFragment = new CommentReplyFragment();
            commentReplyFragment.setArguments(arguments);
            commentSheetDialogFragment.showFragment(commentReplyFragment, CommentReplyFragment.TAG, 2);
        }
    }

    public void retryLoad() {
        // Resetting the cursor makes the callbacks treat the result as a first page, so they
        // replace the list instead of appending to it.
        nextCursor = "";
        loadComments(true, nextCursor);
    }

    public final void loadComments(final boolean first, final String cursor) {
        // Overlapping calls are dropped rather than queued, so a load-more that arrives during the
        // first load does nothing.
        if (loading) {
            return;
        }

        loading = true;

        if (first) {
            showLoading(true);
        } else {
            commentAdapter.setFooterState(1);
        }

        // The callback keeps first and cursor from this call and uses them to choose between
        // replacing and appending, and to decide which loading indicator to clear.
        CommentApi.fetchComments(videoInfo.getUid(), cursor, 20,  20, new CommentApi.CommentListCallback() {
            @Override
            public void onSuccess(int count, String nextCursor, List<CommentInfo> data) {
                loading = false;
                if (isAlive()) {
                    // The callback parameter shadows the field, so the field is written through
                    // the outer instance; a later onLoadMore reads it from there.
                    CommentListFragment.this.nextCursor = nextCursor;

                    EventBus.getDefault().post(new CommentCountEvent(count));

                    showState(0);

                    // An empty data list leaves the comments already shown, and the stored count,
                    // untouched.
                    if (VibeUtils.isListNotEmpty(data)) {
                        // On the first page the list is replaced, not appended to. For example,
                        // after retryLoad with cursor "" the old items are cleared, so none of
                        // them appear twice.
                        if (isFirstPage()) {
                            if (VibeUtils.isListNotEmpty(comments)) {
                                comments.clear();
                            }
                            comments.addAll(data);
                            commentAdapter.data = comments;
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            commentAdapter.addData(data);
                        }

                        // The fragment's count and the sheet title follow the server count only
                        // when data arrived.
                        commentCount = count;
                        CommentSheetDialogFragment commentSheetDialogFragment = (CommentSheetDialogFragment) getParentFragment();
                        if (commentSheetDialogFragment != null) {
                            commentSheetDialogFragment.commentCount = count;
                            commentSheetDialogFragment.updateTitle(1);
                        }
                    }

                    if (first) {
                        showLoading(false);
                    } else {
                        updateFooter();
                    }
                }
            }

            @Override
            public void onError(ErrorCodeException ex) {
                loading = false;
                if (isAlive()) {
                    // A failed later page keeps the list already shown; the error state 2 is shown
                    // only for the first page.
                    if (isFirstPage()) {
                        showState(2);
                    }

                    if (first) {
                        showLoading(false);
                    } else {
                        updateFooter();
                    }
                }
            }

            @Override
            public void onEmpty() {
                loading = false;
                if (isAlive()) {

                    if (isFirstPage()) {
                        showState(1);
                    }

                    if (first) {
                        showLoading(false);
                    } else {
                        updateFooter();
                    }
                }
            }

            // Evaluated when the response arrives: true if no comments are held yet, or if this
            // request was made with an empty cursor.
            private boolean isFirstPage() {
                return VibeUtils.isListNullOrEmpty(comments) || TextUtils.isEmpty(cursor);
            }

            private void updateFooter() {
                // Only a load made from a non-empty cursor resets the footer to state 0. A
                // non-first load with an empty cursor leaves the footer in state 1.
                if (!TextUtils.isEmpty(cursor)) {
                    commentAdapter.setFooterState(0);
                }
            }
        });
    }
}
