/*
 * Binds a list of VideoInfo items to preview cards in a RecyclerView. When the list holds more
 * than one video, the count is Integer.MAX_VALUE and each bound position is reduced modulo the
 * list size, so the same items repeat without end. isMine, fixed at construction, hides the like
 * controls and the avatar for the owner's own videos, and an audit status hides playback details.
 * PreviewViewHolder finds its child views once, and addVideos appends data and reports the
 * inserted range.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoPreviewAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<VideoInfo> videos;
    public VideoActionListener listener;
    public boolean hasMultipleVideos;
    public final boolean isMine;
    /**
     * Reused across binds as scratch space passed to DurationFormatter.
     */
    public StringBuffer durationBuffer;
    public VideoPreviewAdapter(Context context, List<VideoInfo> data, boolean isMine) {
        this.context = context;
        this.isMine = isMine;
        this.videos = data;
        // getItemCount recomputes this on every call, so it follows later growth, for example
        // addVideos taking the list from one video to two.
        this.hasMultipleVideos = data != null && data.size() > 1;
        this.durationBuffer = new StringBuffer();
    }

    // With more than one video the list loops endlessly; positions wrap in onBindViewHolder.
    @Override
    public int getItemCount() {
        this.hasMultipleVideos = videos != null && videos.size() > 1;
        return hasMultipleVideos ? Integer.MAX_VALUE : (videos != null ? videos.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int pos) {
        PreviewViewHolder recyclerVH = (PreviewViewHolder) view;
        if (hasMultipleVideos) {
            // Example: with 3 videos, adapter position 7 binds videos.get(1), and the click
            // listeners receive that wrapped index 1.
            pos %= videos.size();
        }
        VideoInfo video = videos.get(pos);
        recyclerVH.makeView.setOnClickListener(new PreviewItemClickListener(recyclerVH, pos, video));
        recyclerVH.commentView.setOnClickListener(new CommentClickListener(recyclerVH, pos, video));
        if (!isMine) {
            // A like state of 1 selects the liked icon, and any other value shows the unliked one.
            // For the owner's videos the recycled button keeps its previous icon and listener but
            // is made invisible below.
            int isLiked = VideoLikeManager.Holder.INSTANCE.getLikeState(video.getUid());
            recyclerVH.likeButton.setImageResource(isLiked == 1 ? R.drawable.ic_preview_like : R.drawable.ic_preview_unlike);
            recyclerVH.likeButton.setOnClickListener(new PreviewLikeClickListener(recyclerVH, pos, video));
        }
        // INVISIBLE rather than GONE keeps the like views' space in the layout, unlike the avatar,
        // which is removed with GONE.
        recyclerVH.likeButton.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        recyclerVH.likeCountView.setVisibility(!isMine ? View.VISIBLE : View.INVISIBLE);
        recyclerVH.placeholderLayout.setVisibility(View.GONE);
        // With no image URL, the thumbnail's visibility stays as the recycled holder left it.
        if (!TextUtils.isEmpty(video.getImageUrl())) {
            recyclerVH.thumbnailView.setVisibility(View.VISIBLE);
            GlideLoader.getInstance()
                .loadWithCallback(recyclerVH.thumbnailView, video.getImageUrl(), video.getTemplateId(),
                        R.drawable.ic_image_default_new,
                        R.drawable.ic_image_error_new,
                        ImageView.ScaleType.CENTER,
                        ImageView.ScaleType.FIT_CENTER,
                    new CoverLoadListener(recyclerVH, video));
        }
        // Name and avatar stay empty when the video has no user info, which leads to the default
        // avatar below.
        String avatar = "";
        String name = "";
        VideoUserInfo userInfo = video.getVideoUserInfo();
        if (userInfo != null) {
            avatar = userInfo.getAvatar();
            name = userInfo.getName();
        }
        // A video under audit shows only the auditing label in place of time, view count and
        // comment controls. Both branches set all five views, so a recycled holder never keeps the
        // other state's visibility.
        boolean auditing = video.getStatus() == VideoInfo.STATE_AUDITING;
        if (auditing) {
            recyclerVH.timeView.setVisibility(View.GONE);
            recyclerVH.downloadView.setVisibility(View.GONE);
            recyclerVH.commentCountView.setVisibility(View.GONE);
            recyclerVH.commentView.setVisibility(View.GONE);
            recyclerVH.auditingView.setVisibility(View.VISIBLE);
        } else {
            recyclerVH.commentCountView.setVisibility(View.VISIBLE);
            recyclerVH.commentView.setVisibility(View.VISIBLE);
            recyclerVH.timeView.setVisibility(View.VISIBLE);
            recyclerVH.downloadView.setVisibility(View.VISIBLE);
            recyclerVH.auditingView.setVisibility(View.GONE);
            // downloadView shows the view count, formatted by the like-count formatter.
            recyclerVH.downloadView.setText(VibeUtils.formatLikeCount(video.getViewCount()));
            String videoTime = DurationFormatter.formatDuration(video.getVideoDuration(), durationBuffer);
            recyclerVH.timeView.setText(videoTime);
        }
        recyclerVH.titleView.setText(video.getVideoTitle());
        recyclerVH.nameView.setText(name);
        if (!isMine) {
            recyclerVH.avatarView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(avatar)) {
                // Any exception from loading the avatar is caught and ignored, so binding goes on
                // with whatever image the view had.
                try {
                    GlideLoader.getInstance().loadCircle(null, recyclerVH.avatarView, avatar, R.drawable.ic_avatar_item);
                } catch (Exception e) {

                }
            } else {
                recyclerVH.avatarView.setImageResource(R.drawable.ic_avatar_item);
            }
        } else {
            recyclerVH.avatarView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // Every item uses the same layout, and the int argument is ignored.
        return new PreviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_preview_video, viewGroup, false));
    }

    public void addVideos(List<VideoInfo> videos) {
        if (videos != null) {
            if (this.videos == null) {
                this.videos = new ArrayList<>();
            }
            // New items are appended after the existing ones and announced from the old size. A
            // null argument adds nothing, and a null stored list is first replaced by an empty
            // one.
            int startPosition = this.videos.size();
            this.videos.addAll(videos);
            notifyItemRangeInserted(startPosition, videos.size());
        }
    }

    public interface VideoActionListener {

    }

    /**
     * Keeps direct references to the card's child views, found by id once per inflated layout.
     */
    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public final VideoPreviewAdapter adapter = VideoPreviewAdapter.this;
        public ImageView thumbnailView;
        public ImageView avatarView;
        public ImageView likeButton;
        public TextView nameView;
        public TextView titleView;
        public TextView timeView;
        public TextView downloadView;
        public TextView auditingView;
        public TextView makeView;
        public TextView likeCountView;
        public FrameLayout placeholderLayout;
        public ImageView commentView;
        public TextView commentCountView;
        public PreviewViewHolder(View root) {
            super(root);
            thumbnailView = (ImageView)root.findViewById(R.id.iv_image);
            avatarView = (ImageView)root.findViewById(R.id.iv_avatar);
            likeButton = (ImageView)root.findViewById(R.id.iv_like);
            nameView = (TextView)root.findViewById(R.id.tv_name);
            titleView = (TextView)root.findViewById(R.id.tv_title);
            timeView = (TextView)root.findViewById(R.id.tv_time);
            downloadView = (TextView)root.findViewById(R.id.tv_download);
            auditingView = (TextView)root.findViewById(R.id.tv_auditing);
            makeView = (TextView)root.findViewById(R.id.tv_make);
            likeCountView = (TextView)root.findViewById(R.id.tv_like_count);
            placeholderLayout = (FrameLayout)root.findViewById(R.id.fl_placeholder);
            commentView = (ImageView)root.findViewById(R.id.iv_comment);
            commentCountView = (TextView)root.findViewById(R.id.tv_comment_count);
        }
    }
}
