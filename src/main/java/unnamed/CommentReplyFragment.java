/*
 * Shows one comment followed by its replies in a paged list, and lets the user reply to or like
 * entries. createAdapter seeds the shared comments list with the parent comment at index 0.
 * loadComments then fetches reply pages by cursor, rebuilding the list on first-page loads and
 * appending later pages, while a loading flag keeps one request in flight. Reply and like actions
 * check the session first and open the login screen with request code 101 when signed out.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyFragment extends BaseFragment implements CommentAdapter.CommentActionListener {
    public static final String TAG = CommentReplyFragment.class.getSimpleName();

    /**
     * Read from the arguments in onCreate; createAdapter and loadComments dereference it, so it
     * has to be set before either runs.
     */
    public CommentInfo comment;
    public List<CommentInfo> comments;
    public CommentAdapter adapter;
    public String videoUid = "";
    /**
     * Cursor returned by the last successful page. The literal "end" stops onLoadMore, and retry
     * resets it to empty.
     */
    public String pageCursor = "";
    public boolean loading = false;
    /**
     * Set when a like request is sent; onLikeClick sends nothing more while it stays set.
     */
    public boolean liking = false;
    public CommentPresenter commentPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadComments(true, "");
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                showReplyDialog(comment);
                break;
            case R.id.tv_retry:
                retry();
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("key_video_position");
            comment = (CommentInfo) arguments.getSerializable("key_comment_info");
            videoUid = arguments.getString("key_video_uid", "");
        }
    }
    @Override
    public RecyclerView.Adapter createAdapter() {
        // A fresh list is built on each call, with the parent comment first so it heads its
        // replies. The parent sheet's count is zeroed until a page reports a total.
        comments = new ArrayList<>();
        CommentSheetDialogFragment fragment = (CommentSheetDialogFragment) getParentFragment();
        if (fragment != null) {
            fragment.commentCount = 0;
            fragment.updateTitle(2);
        }
        comments.add(comment);
        adapter = new CommentAdapter(context, comments, 2);
        // Starts from the parent's own reply count and is replaced by the server total once a
        // non-empty page arrives.
        adapter.totalCount = (int) comment.getReplyCount();
        adapter.listener = this;
        return adapter;
    }

    /**
     * 显示回复输入框，未登录时先跳转登录页
     */
    public void showReplyDialog(final CommentInfo info) {
        // Signed-out users go to login instead of the dialog, and nothing is posted.
        if (!(UserSession.UserSessionHolder.INSTANCE.isLoggedIn())) {
            Analytics.Holder.INSTANCE.logEvent("invoke_login_from_comment");
            startActivityForResult(new Intent(context, LoginActivity.class), 101);
            return;
        }
        // The title names the target comment's author, or uses an empty name when the comment or
        // its user is missing.
        String replyName = getResources().getString(R.string.reply_comment_title, info != null && info.getUserVo() != null ? info.getUserVo().getName() : "");
        if (commentPresenter == null) {
            commentPresenter = new CommentPresenter(context, replyName);
        }
        // The presenter is reused, but its listener and title are reset on every call so a publish
        // goes to the comment chosen most recently.
        commentPresenter.publishListener = new CommentPresenter.OnPublishListener() {
            @Override
            public void onPublish(String input) {
                CommentReplyFragment.this.postReply(input, info);
            }
        };
        commentPresenter.title = replyName;
        if (commentPresenter.titleView != null) {
            commentPresenter.titleView.setText(replyName);
        }
        showDialog(commentPresenter);
    }

    /**
     * Logs the reply with the video and comment ids, then posts the input under that comment with
     * the session's open id and token. With no target comment it logs but posts nothing.
     */
    private void postReply(String input, final CommentInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoUid);
        if (info != null) {
            bundle.putString("commentId", info.getId());
        }
        Analytics.Holder.INSTANCE.logEvent("user_post_reply", bundle);
        UserSession session = UserSession.UserSessionHolder.INSTANCE;
        String userId = session.openId;
        String sessionToken = session.accessToken;
        if (info != null) {
            CommentApi.postComment(userId, sessionToken, info.getId(), 3, input, new ReplyPostCallback(this));
        }
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.equals(pageCursor, "end")) {
            loadComments(false, pageCursor);
        }
    }

    /**
     * 加载评论列表
     *
     * @param first  是否为第一页
     * @param cursor 游标
     */
    public final void loadComments(final boolean first, final String cursor) {
        // A load issued while another is pending is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        CommentApi.CommentListCallback callback = new CommentApi.CommentListCallback() {

            @Override
            public void onSuccess(int total, String nextCursor, List<CommentInfo> data) {
                // The flag is cleared before the liveness check so a fragment that went away
                // cannot leave loading stuck.
                loading = false;
                if (!isAlive()) {
                    return;
                }
                showState(0);
                pageCursor = nextCursor;
                if (VibeUtils.isListNotEmpty(data)) {
                    if (adapter != null) {
                        adapter.totalCount = total;
                    }
                    // When no comments are listed or this request's cursor was empty, the list is
                    // rebuilt with the parent at index 0 and the page after it. For example, retry
                    // passes "", which gives [parent, r1..r20]. Otherwise the page is appended.
                    if (isLastPage()) {
                        if (VibeUtils.isListNotEmpty(comments)) {
                            comments.clear();
                        }
                        data.add(0, comment);
                        comments.addAll(data);
                        adapter.data = comments;
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(data);
                    }
                    CommentSheetDialogFragment fragment = (CommentSheetDialogFragment) getParentFragment();
                    if (fragment != null) {
                        fragment.commentCount = total;
                        fragment.updateTitle(2);
                    }
                }
                if (first) {
                    showLoading(false);
                } else {
                    finishLoading();
                }
            }

            @Override
            public void onError(ErrorCodeException e) {
                loading = false;
                if (!isAlive()) {
                    return;
                }
                // The error state appears only on a rebuild load, and a failed later page leaves
                // the loaded list in place.
                if (isLastPage()) {
                    showState(2);
                }
                if (first) {
                    showLoading(false);
                } else {
                    finishLoading();
                }
            }

            @Override
            public void onEmpty() {
                loading = false;
                if (!isAlive()) {
                    return;
                }
                if (isLastPage()) {
                    showState(0);
                }
                if (first) {
                    showLoading(false);
                } else {
                    finishLoading();
                }
            }

            // Uses the cursor captured when the load started, not pageCursor, which a success may
            // already have changed.
            private boolean isLastPage() {
                return VibeUtils.isListEmpty(comments) || TextUtils.isEmpty(cursor);
            }

            private void finishLoading() {
                if (!first) {
                    adapter.setFooterState(0);
                }
            }
        };
        // First loads show the full-page loading view; later pages show the footer's loading
        // state.
        if (first) {
            showLoading(true);
        } else {
            adapter.setFooterState(1);
        }
        if (first) {
            showLoading(true);
        } else {
            adapter.setFooterState(1);
        }
        // Requests up to 20 replies after the given cursor for the parent comment.
        CommentApi.fetchComments(comment.getId(), cursor, 20, 3, callback);
    }

    public void retry() {
        pageCursor = "";
        loadComments(true, "");
    }

    @Override
    public void onReplyClick(int position, CommentInfo info) {
        showReplyDialog(info);
    }

    @Override
    public void onLikeClick(final int position, final CommentInfo info) {
        UserSession session = UserSession.UserSessionHolder.INSTANCE;
        if (!(session.isLoggedIn())) {
            Analytics.Holder.INSTANCE.logEvent("invoke_login_from_like");
            startActivityForResult(new Intent(context, LoginActivity.class), 101);
            return;
        }
        if (!liking) {
            liking = true;
            // Sends the opposite of the entry's current like state: 2 when liking and 0 when
            // unliking. The position goes to the callback with this fragment.
            boolean newStatus = !(info.isLike());
            CommentApi.likeComment(session.accessToken, session.openId, videoUid, info.getId(),
                    newStatus ? 2 : 0, new LikeCallback(this, position));
        }
    }
}
