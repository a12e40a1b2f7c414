/*
 * Binds a list of EntryGroup folders into RecyclerView rows and, on a tap, replaces the picker
 * page's photo list with the tapped folder's entries. The listener passed in has to be an
 * ImagePickerActivity, because the click handler casts it and writes straight into its title,
 * imageList, imageAdapter and folderPopup. Covers load from the group's content uri only when the
 * context is that picker with isAndroidQ set. Otherwise the group's description goes to
 * loadDefault instead.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.List;

/**
 * Rows of photo folders: cover, name and photo count. Tapping a row shows that folder's photos
 * in the picker grid and closes the folder popup.
 */
public class FolderAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<EntryGroup> items;
    public OnFolderClickListener listener;

    public FolderAdapter(Context context, List<EntryGroup> items, OnFolderClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        final EntryGroup group = items.get(position);
        holder.name.setText(group.name);
        // A folder with a null entry list shows a count of 0.
        holder.count.setText(String.valueOf(group.entries == null ? 0 : group.entries.size()));
        // Needs all three conditions: a uri, a picker context, and its isAndroidQ flag. For
        // example, a picker context with isAndroidQ false falls back to loadDefault even when uri
        // is set.
        if (group.uri != null && context instanceof ImagePickerActivity && ((ImagePickerActivity) context).isAndroidQ) {
            GlideLoader.getInstance().loadUri(holder.cover, group.uri);
        } else {
            GlideLoader.getInstance().loadDefault(holder.cover, group.description);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is the picker page, which shows the folder's photos.
                ImagePickerActivity activity = (ImagePickerActivity) listener;
                activity.titleView.setText(group.name);
                // The list is cleared and refilled in place, so the picker's adapter, which shows
                // imageList, sees the new photos after notifyDataSetChanged.
                activity.imageList.clear();
                activity.imageList.addAll(group.entries);
                // Runs before notifyDataSetChanged, so the rows rebound by that call see what
                // refreshChecked set up.
                activity.imageAdapter.refreshChecked();
                activity.imageAdapter.notifyDataSetChanged();
                activity.folderPopup.dismiss();
            }
        });
    }

    /**
     * Has no methods; the adapter only stores it and casts it to the picker activity when a row is
     * tapped.
     */
    public interface OnFolderClickListener {
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView count;

        public FolderViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_cover);
            name = view.findViewById(R.id.tv_name);
            count = view.findViewById(R.id.tv_count);
        }
    }
}
