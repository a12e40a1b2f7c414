/*
 * Binds a list of image paths to grid cells, where an empty path marks an empty slot drawn as an
 * outline shape. Cartoon positions switch the shapes used and, together with failedPaths, decide
 * the fail icon. currentPosition selects which empty slot is drawn as checked. Click handlers are
 * attached only when listener is non-null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter {
    public SelectionListener listener;
    public Context context;
    public int currentPosition;
    public List<String> paths;
    /**
     * Holds adapter positions, not indices into failedPaths.
     */
    public List<Integer> cartoonPositions;
    /**
     * Paths are matched by equality. A fail icon shows only for a cartoon position whose path is
     * in this list.
     */
    public List<String> failedPaths;

    public interface SelectionListener {
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView failIcon;
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_image);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            this.failIcon = (ImageView) itemView.findViewById(R.id.iv_fail);
        }
    }

    public ImageSelectAdapter(Context context, List<String> paths, List<Integer> cartoonPositions) {
        this.context = context;
        this.paths = paths;
        this.cartoonPositions = cartoonPositions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_image_select, container, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder mHolder = (ImageViewHolder) holder;
        String path = this.paths.get(position);
        final boolean isCartoon;
        // Boxing the position makes contains compare Integer values, so position 2 matches a
        // stored 2.
        if (VibeUtils.isListNotEmpty(this.cartoonPositions) && this.cartoonPositions.contains(Integer.valueOf(position))) {
            isCartoon = true;
        } else {
            isCartoon = false;
        }
        if (TextUtils.isEmpty(path)) {
            // 8 is View.GONE and 0 is View.VISIBLE, so only filled slots show a delete button.
            mHolder.deleteButton.setVisibility(8);
        } else {
            mHolder.deleteButton.setVisibility(0);
        }
        if (isCartoon && VibeUtils.isListNotEmpty(this.failedPaths) && this.failedPaths.contains(path)) {
            mHolder.failIcon.setVisibility(0);
        } else {
            mHolder.failIcon.setVisibility(8);
        }
        try {
            // An empty slot clears any previous image and shows a shape. The checked variant is
            // used only when this position equals currentPosition.
            if (TextUtils.isEmpty(path)) {
                mHolder.image.setImageDrawable(null);
                int i;
                if (isCartoon) {
                    Context context = this.context;
                    if (this.currentPosition == position) {
                        i = R.drawable.shape_current_cartoon_checked;
                    } else {
                        i = R.drawable.shape_current_cartoon_normal;
                    }
                    mHolder.image.setBackground(context.getDrawable(i));
                } else {
                    Context context2 = this.context;
                    if (this.currentPosition == position) {
                        i = R.drawable.shape_current_checked;
                    } else {
                        i = R.drawable.shape_current_normal;
                    }
                    mHolder.image.setBackground(context2.getDrawable(i));
                }
            } else {
                // The background is cleared so a shape left on a recycled holder from an empty
                // slot does not show behind the image.
                GlideLoader.getInstance().loadDefault(mHolder.image, path);
                mHolder.image.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each handler is given the bound position. With no listener, no handlers are set in this
        // bind.
        if (this.listener != null) {
            mHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
            mHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return this.paths == null ? 0 : this.paths.size();
    }

    /**
     * A negative position selects the first empty path. For example, paths ["a","","b",""] with -1
     * gives 1. If no path is empty, currentPosition is left unchanged, and the whole list is
     * redrawn either way.
     */
    public void setCurrentPosition(int position) {
        if (position >= 0) {
            this.currentPosition = position;
        } else if (VibeUtils.isListNotEmpty(this.paths) && this.paths.contains("")) {
            this.currentPosition = this.paths.indexOf("");
        }
        notifyDataSetChanged();
    }

}
