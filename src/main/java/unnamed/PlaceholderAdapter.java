package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;

import java.util.List;

/**
 * Grey cards of the home loading placeholder: an entry of 1 is a tall card, 0 a short one, so the
 * two-column grid looks staggered.
 */
public class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Integer> spans;

    public PlaceholderAdapter(Context context, List<Integer> spans) {
        this.context = context;
        this.spans = spans;
    }

    @Override
    public int getItemCount() {
        return spans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_placeholder, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getLayoutParams().height = DensityUtils.dp2px(spans.get(position) == 1 ? 240f : 180f);
    }
}
