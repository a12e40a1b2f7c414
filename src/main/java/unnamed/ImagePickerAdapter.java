/*
 * Binds media items to picker grid cells and loads each thumbnail through GlideLoader, either from
 * the item's Uri or from its path depending on useUri. A cell shows as checked when
 * SelectedImageHolder's shared selection contains its path at bind time. checkedItems is a
 * per-position copy of that state: refreshChecked builds it and uncheck clears single entries.
 * When selectedPath is non-empty, selected cells are dimmed, and the cell whose path equals
 * selectedPath shows a replace mark instead of its checkbox.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.ui.image.view.SquareImageView;
import com.calnonex.video.maker.widget.ExpandClickCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MediaItem> items;
    public OnItemClickListener listener;
    public SparseBooleanArray checkedItems;
    public String selectedPath;
    public int mode;
    public boolean useUri;

    public ImagePickerAdapter(Context context, List<MediaItem> items, String selectedPath, int imageLoadMode, boolean useUri) {
        this.context = context;
        this.items = items;
        this.selectedPath = selectedPath;
        this.mode = imageLoadMode;
        this.useUri = useUri;
        // Called here so that checkedItems exists before the first bind or uncheck.
        refreshChecked();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        MediaItem entity = items.get(position);
        // In Uri mode the path stays empty unless FilePathUtils.isInCache accepts the Uri, so only
        // such items are resolved to a path for the selection lookup.
        String path = "";
        // Any exception while loading or marking the cell is printed and swallowed, so the click
        // listener below is still attached.
        try {
            if (useUri) {
                Uri uri = entity.uri;
                if (FilePathUtils.isInCache(uri)) {
                    path = FilePathUtils.getPath(context, uri);
                }
                GlideLoader.getInstance().loadUri(holder.image, uri);
            } else {
                path = entity.path;
                GlideLoader.getInstance().loadDefault(holder.image, path);
            }

            if (SelectedImageHolder.getInstance().containsPath(path)) {
                if (!TextUtils.isEmpty(selectedPath)) {
                    // In replace mode every selected cell gets a translucent dark overlay. The
                    // replace mark and the checkbox exclude each other, chosen by comparing
                    // entity.path, not the Uri-derived path, with selectedPath.
                    holder.image.setColorFilter(Color.parseColor("#66000000"));
                    holder.replaceMark.setVisibility(TextUtils.equals(entity.path, selectedPath) ? View.VISIBLE : View.GONE);
                    holder.checkBox.setVisibility(!TextUtils.equals(entity.path, selectedPath) ? View.VISIBLE : View.GONE);
                } else {
                    holder.image.setColorFilter(null);
                    holder.replaceMark.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
                // In both selected cases the checkbox is checked, even when it is hidden in favour
                // of the replace mark.
                holder.checkBox.setChecked(true);
            } else {
                // Unselected cells are fully reset because RecyclerView reuses holders that may
                // still carry an earlier overlay or mark.
                holder.image.setColorFilter(null);
                holder.replaceMark.setVisibility(View.GONE);
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            // The position is stored as the view tag, and a new ImageCheckClickListener is built
            // on each bind; with no listener, no click handler is set here.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new ImageCheckClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false);
        return new ImageViewHolder(view);
    }

    public void uncheck(int position) {
        // Negative positions and a missing map are ignored; any non-negative position simply gets
        // a false entry.
        if (checkedItems != null && position >= 0) {
            checkedItems.put(position, false);
        }
    }

    public void refreshChecked() {
        if (checkedItems == null) {
            checkedItems = new SparseBooleanArray();
        }
        ArrayList<String> checkList = SelectedImageHolder.getInstance().getValidPaths();
        // With no items or no valid selected paths the method returns before touching existing
        // entries, so earlier true values remain.
        if (!VibeUtils.isListNotEmpty(items) || !VibeUtils.isListNotEmpty(checkList)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            MediaItem item = items.get(i);
            if (item == null) {
                continue;
            }
            String path = "";
            if (useUri) {
                if (FilePathUtils.isInCache(item.uri)) {
                    path = FilePathUtils.getPath(context, item.uri);
                }
            } else {
                path = item.path;
            }
            // An empty path, which unresolved Uri items get, records false.
            if (!TextUtils.isEmpty(path) && SelectedImageHolder.getInstance().containsPath(path)) {
                checkedItems.put(i, true);
            } else {
                checkedItems.put(i, false);
            }
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public SquareImageView image;
        public ExpandClickCheckBox checkBox;
        public ImageView replaceMark;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            checkBox = view.findViewById(R.id.cb_check);
            replaceMark = view.findViewById(R.id.iv_replace_mark);
        }
    }

    /**
     * Declares no methods; only whether listener is non-null is checked before click handling is
     * wired.
     */
    public interface OnItemClickListener {
    }
}
