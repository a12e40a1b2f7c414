/*
 * Builds a horizontal row of filters from the static filterItems list and keeps track of which one
 * is chosen. onCreateView makes a new FilterAdapter over that shared list and starts it at
 * selectedIndex. A tap goes through FilterItemClickListener, which writes the adapter's
 * selectedPosition and redraws every row. getSelectedFilter reads the choice back from the
 * adapter, not from selectedIndex.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.effects.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter tab of the beautify screen: a row of filters, each shown on the photo itself.
 */
public class FilterFragmentItem extends BaseVisibilityFragment {
    public FilterAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Given to each new adapter in onCreateView; taps change the adapter's selectedPosition, and
     * this field stays as it was.
     */
    public int selectedIndex = -1;

    /** Shared by all instances, like the filter list. */
    public static OnFilterSelectedListener currentListener;
    /**
     * The adapter keeps this same list object rather than a copy, so items added to it show up
     * once the adapter is notified.
     */
    public static List<FilterItem> filterItems = new ArrayList<>();

    /**
     * Null when there is no adapter or no selection.
     */
    public FilterItem getSelectedFilter() {
        // The index is checked before get because selectedPosition starts at -1 and may point past
        // a shorter list.
        if (adapter != null && VibeUtils.isValidIndex(adapter.selectedPosition, adapter.filters)) {
            return adapter.filters.get(adapter.selectedPosition);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_beauty, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_beauty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new FilterAdapter(getContext(), filterItems);
        // Set before setAdapter so the first bind already draws the selected background.
        adapter.selectedPosition = selectedIndex;
        recyclerView.setAdapter(adapter);
        return view;
    }

    public interface OnFilterSelectedListener {
    }

    /**
     * Shows the filters and gives the row at selectedPosition the selected background.
     */
    public static class FilterAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<FilterItem> filters;
        /** -1 means nothing is selected. */
        public int selectedPosition = -1;

        public FilterAdapter(Context context, List<FilterItem> filters) {
            this.context = context;
            this.filters = filters;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of a crash.
            return filters == null ? 0 : filters.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_beautify, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            FilterItem item = filters.get(position);
            // With selectedPosition 2, only row 2 gets the selector background; with -1, every row
            // gets the unselected one.
            holder.rootView.setBackgroundResource(selectedPosition == position
                    ? R.drawable.bg_item_beauty_selector : R.drawable.bg_item_beauty_unselect);
            // The photo with this filter, once captured; the filter's icon until then.
            if (item.getBitmap() != null && !item.getBitmap().isRecycled()) {
                holder.iconView.setImageBitmap(item.getBitmap());
            } else {
                holder.iconView.setImageResource(item.getIcon());
            }
            holder.nameView.setText(item.getTitle());
            // A new listener on each bind captures this row's position and item, so a recycled
            // holder reports the row it now shows.
            holder.itemView.setOnClickListener(new FilterItemClickListener(this, position, item));
        }
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public LinearLayout rootView;

        public FilterViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_image);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            rootView = (LinearLayout) view.findViewById(R.id.ll_root);
        }
    }
}
