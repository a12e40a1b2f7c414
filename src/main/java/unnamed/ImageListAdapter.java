/*
 * Adapter that shows a list of image paths in a RecyclerView, one row per path. Each bound row
 * asks GlideLoader to load its path into the image view. It shows a mark when
 * FilterRecordCache.hasEffect reports an effect for that path. When listener is set, the row also
 * gets a PopupClickListener carrying the adapter, position and holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    public OnItemClickListener listener;
    public Context context;
    public List< String > items;
    public int selectedPosition;

    public ImageListAdapter(Context context, List< String > items) {
        this.context = context;
        this.items = items;
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        String path = items.get(position);

        // A failed load is only logged, so the mark and click handling below still run for the
        // row.
        try {
            GlideLoader.getInstance().loadDefault(imageViewHolder.imageView, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean magic = FilterRecordCache.hasEffect(path);

        // Both visibilities are set on every bind because holders are reused for other paths.
        imageViewHolder.magicMarkView.setVisibility(magic ? View.VISIBLE: View.GONE);
        if (null != listener) {
            imageViewHolder.itemView.setOnClickListener(new PopupClickListener(this, position, imageViewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ImageViewHolder(inflater.inflate(R.layout.item_image_edit, parent, false));
    }

    public interface OnItemClickListener {
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView magicMarkView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_image);
            this.magicMarkView = itemView.findViewById(R.id.iv_magic_mark);
        }
    }

}
