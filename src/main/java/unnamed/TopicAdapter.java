/*
 * Binds a list of topics to cards that reuse the home screen's TopicViewHolder and the item_topic
 * layout. Each bind fills the icon through GlideLoader and the title, and sets a click handler
 * that passes the card's current position and its topic to the OnTopicClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.List;

/**
 * Cards of the topic screen: each topic's icon and title; a tap goes to the listener.
 */
public class TopicAdapter extends RecyclerView.Adapter<HomeTopicAdapter.TopicViewHolder> {
    public final Context context;
    public final List<HomeSecondItemInfo> items;
    public final OnTopicClickListener listener;

    public TopicAdapter(Context context, List<HomeSecondItemInfo> items, OnTopicClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface OnTopicClickListener {
        void onTopicClick(int position, HomeSecondItemInfo item);
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null. It is held, not copied, so changes to
        // it need a notify call to show.
        return items.size();
    }

    @Override
    public HomeTopicAdapter.TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeTopicAdapter.TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeTopicAdapter.TopicViewHolder holder, int position) {
        HomeSecondItemInfo item = items.get(position);
        // Only a non-empty icon url starts a load.
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideLoader.getInstance().loadWithPlaceholders(holder.icon, item.getIcon(), 0,
                    R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
        }
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so after inserts or removals it gives
                // the card's current slot, not the one it was bound at. item is the topic captured
                // at bind.
                listener.onTopicClick(holder.getAdapterPosition(), item);
            }
        });
    }
}
