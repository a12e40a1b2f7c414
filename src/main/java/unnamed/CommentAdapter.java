/*
 * Binds a list of CommentInfo to rows of one shared comment layout, plus a footer row that always
 * exists and is found by position, being the last row. The adapter's type is the view type of
 * every comment row and decides where the reply count shows. Callers append pages with addData and
 * switch the footer with setFooterState. Taps on a row go to listener along with the row's
 * position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.CommentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the comment sheet: type 1 lists a video's comments, type 2 a comment (row 0) and its
 * replies. A last footer row shows loading while the next page comes.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned only for the last row; onCreateViewHolder inflates the footer layout for it and the
     * comment layout for any other view type.
     */
    public static final int VIEW_TYPE_FOOTER = -1;

    public Context context;
    public List<CommentInfo> data;
    /**
     * As read by bind: with 2, row 0 is the parent comment and its reply count comes from
     * totalCount.
     */
    public final int type;
    public CommentActionListener listener;
    /**
     * Number of replies of the comment at row 0 (type 2).
     */
    public int totalCount;
    /**
     * 1 shows the footer's loading, 0 hides it.
     */
    public int footerState;

    /**
     * data may be null; the list then holds only the footer, and addData creates the list on its
     * first call.
     */
    public CommentAdapter(Context context, List<CommentInfo> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * start is the old size, which was the footer's position, so new rows go in front of the
     * footer. With 10 comments and 5 new ones, rows 10 to 14 are inserted and the footer moves
     * from 10 to 15.
     */
    public void addData(List<CommentInfo> items) {
        if (data == null) {
            data = new ArrayList<>();
        }
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, which is there even with no comments, so the count is never 0.
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments, position 3 gets VIEW_TYPE_FOOTER and positions 0 to 2 get type.
        return position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_footer, parent, false)) {
            };
        }
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that isn't a CommentHolder is the footer; every footerState other than 1
        // hides it.
        if (!(holder instanceof CommentHolder)) {
            holder.itemView.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            return;
        }
        ((CommentHolder) holder).bind(position, data.get(position));
    }

    public class CommentHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView contentView;
        public TextView timeView;
        public ImageView likeView;
        public TextView likeCountView;
        public TextView replyView;

        public CommentHolder(View root) {
            super(root);
            avatarView = root.findViewById(R.id.iv_avatar);
            nameView = root.findViewById(R.id.tv_name);
            contentView = root.findViewById(R.id.tv_content);
            timeView = root.findViewById(R.id.tv_time);
            likeView = root.findViewById(R.id.iv_like);
            likeCountView = root.findViewById(R.id.tv_like_count);
            replyView = root.findViewById(R.id.tv_reply);
        }

        /**
         * position is kept by the click listeners below, so a row that moves without being rebound
         * reports its old position.
         */
        public void bind(final int position, final CommentInfo comment) {
            CommentInfo.UserVoBean user = comment.getUserVo();
            String name = user != null ? user.getName() : "";
            // A comment that names the user it replies to shows both names through the reply-to
            // string; a missing author leaves the first name empty.
            if (comment.getToUserVo() != null && !TextUtils.isEmpty(comment.getToUserVo().getName())) {
                name = context.getString(R.string.comment_reply_to, name, comment.getToUserVo().getName());
            }
            nameView.setText(name);
            contentView.setText(comment.getComment());
            timeView.setText(DateUtils.getRelativeTimeSpanString(comment.getTime()));
            likeView.setImageResource(comment.isLike() ? R.drawable.ic_preview_like : R.drawable.ic_preview_unlike);
            likeCountView.setText(String.valueOf(comment.getLikeCount()));
            Glide.with(avatarView).load(user != null ? user.getIcon() : null).circleCrop()
                    .placeholder(R.drawable.ic_avatar_item).error(R.drawable.ic_avatar_item).into(avatarView);
            // Example: type 2 with totalCount 7 shows 7 on row 0, whatever that comment's own
            // reply count is.
            long replies = type == 2 && position == 0 ? totalCount : comment.getReplyCount();
            // Type 1 can show the count on any row, type 2 only on row 0, and neither shows a
            // count of 0. Type 2, row 4 with 3 replies stays hidden. The text is set even when the
            // count is hidden.
            boolean showReplies = (type == 1 || position == 0) && replies > 0;
            replyView.setVisibility(showReplies ? View.VISIBLE : View.GONE);
            replyView.setText(context.getString(R.string.comment_reply_count, replies));
            // Both listeners do nothing until listener is set.
            View.OnClickListener likeClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLikeClick(position, comment);
                    }
                }
            };
            likeView.setOnClickListener(likeClick);
            likeCountView.setOnClickListener(likeClick);
            View.OnClickListener replyClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReplyClick(position, comment);
                    }
                }
            };
            itemView.setOnClickListener(replyClick);
            replyView.setOnClickListener(replyClick);
        }
    }

    public interface CommentActionListener {
        void onLikeClick(int position, CommentInfo comment);

        void onReplyClick(int position, CommentInfo comment);
    }
}
