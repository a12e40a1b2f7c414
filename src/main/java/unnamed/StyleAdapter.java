/*
 * RecyclerView adapter showing StyleItem rows as an icon and a name. The row at selectedPosition
 * gets the selected background and all others the unselected one. Click listeners are attached at
 * bind time only when itemClickListener is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.effects.model.StyleItem;

import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<StyleItem> styles;
    /**
     * -1 means no row is selected; a change shows only when rows are bound again.
     */
    public int selectedPosition = -1;

    public StyleAdapter(Context context, List<StyleItem> styles) {
        this.context = context;
        this.styles = styles;
    }

    private StyleItem getItem(int position) {
        return this.styles.get(position);
    }

    public StyleAdapter.OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return this.styles == null ? 0 : this.styles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StyleViewHolder holder = (StyleViewHolder) viewHolder;
        StyleItem item = getItem(position);
        if (selectedPosition == position) {
            holder.rootView.setBackgroundResource(R.drawable.bg_item_beauty_selector);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.bg_item_beauty_unselect);
        }

        holder.bindTo(item);
        if (itemClickListener != null) {
            // The listener captures the position and item at bind time.
            holder.itemView.setOnClickListener(new StyleItemClickListener(this, position, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StyleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_beautify, viewGroup, false));
    }

    public interface OnItemClickListener {
    }

    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public LinearLayout rootView;

        public StyleViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_image);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            rootView = (LinearLayout) view.findViewById(R.id.ll_root);

        }

        void bindTo(StyleItem item) {
            // A null item leaves the row's previous icon and name in place.
            if (item != null) {
                // Only a positive resource id counts as an icon; zero or less shows the default
                // image.
                if (item.getIconId() > 0) {
                    iconView.setImageResource(item.getIconId());
                } else {
                    iconView.setImageResource(R.drawable.ic_image_default);
                }
                nameView.setText(item.getStyleName());
            }
        }
    }
}
