/*
 * Binds home-screen topic items to a RecyclerView; each row shows an icon and a title and opens
 * the category screen when tapped. The constructor copies the data and may append a synthetic item
 * titled "Footer". getItemViewType recognises that item by its title, onCreateViewHolder inflates
 * the footer layout for it, and onBindViewHolder leaves it unbound. Setting noFooter turns off
 * both the append and the detection.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.ui.CategoryActivity;
import com.calnonex.video.maker.ui.MainActivity;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it cannot clash with the 0 used for every topic row.
     */
    private static final int VIEW_FOOTER = -1;

    public Context context;
    public List<HomeSecondItemInfo> items;
    public HomeTopicCallback listener;
    public boolean noFooter;

    public HomeTopicAdapter(Context ctx, List<HomeSecondItemInfo> datas, HomeTopicCallback listener, boolean noFooter) {
        this.context = ctx;
        // The data is copied so the footer can be added without changing the caller's list.
        List<HomeSecondItemInfo> temp = new ArrayList<>(datas);
        // An empty list gets no footer, so getItemCount returns 0 rather than 1.
        if (!noFooter && VibeUtils.isListNotEmpty(datas)) {
            HomeSecondItemInfo footer = new HomeSecondItemInfo();
            footer.setTitle("Footer");
            temp.add(footer);
        }
        this.items = temp;
        this.listener = listener;
        this.noFooter = noFooter;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // While footers are on, any item whose title is "Footer" gets the footer type, not only
        // the appended one.
        if (!noFooter && TextUtils.equals("Footer", items.get(position).getTitle())) {
            return VIEW_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_footer, parent, false));
        } else {
            return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders have nothing to bind.
        if (!(holder instanceof TopicViewHolder)) return;

        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        final HomeSecondItemInfo item = items.get(position);

        // A failure while loading the image or setting the title is printed and skipped, so the
        // click listener below is still attached.
        try {
            // No image request is made for an empty icon URL.
            if (!TextUtils.isEmpty(item.getIcon())) {
                GlideLoader.getInstance().loadWithPlaceholders(viewHolder.icon, item.getIcon(),
                        0, 0, 0, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }

            viewHolder.title.setText(item.getTitle());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps on the row do nothing.
                if (listener != null) {
                    HomeSecondItemInfo info = item;
                    // the callback is always the hosting MainActivity
                    MainActivity activity = (MainActivity) listener;
                    if (info != null) {
                        CategoryActivity.startFromSecondItem(activity, info, "home_category");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", info.getTitle());
                        Analytics.holder.tracker.logEventWithParams("user_click_home_topic", bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every partial update becomes a full rebind.
        onBindViewHolder(holder, position);
    }

    /**
     * Declares no methods; the click handler relies on the listener's concrete type instead.
     */
    public interface HomeTopicCallback {
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public TopicViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
