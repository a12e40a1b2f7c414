/*
 * Gives every item in a RecyclerView the same left, top, right and bottom space. For a linear
 * layout with a positive edge, it swaps the outer space at the list's two ends for edge, along the
 * scroll direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space around each item. In a linear list, edge (when positive) replaces the
 * space before the first item and after the last one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int edge;

    public SpaceItemDecoration(int left, int top, int right, int bottom, int edge) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // With edge 0 or less, or a manager that is not a LinearLayoutManager, every item keeps
        // the plain space.
        if (edge <= 0 || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        boolean first = position == 0;
        // A one-item list is both first and last, so it gets edge on both sides: with left 8 and
        // edge 16 in a horizontal list, that item's left and right both become 16.
        boolean last = position == state.getItemCount() - 1;
        if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            if (first) outRect.left = edge;
            if (last) outRect.right = edge;
        } else {
            if (first) outRect.top = edge;
            if (last) outRect.bottom = edge;
        }
    }
}
