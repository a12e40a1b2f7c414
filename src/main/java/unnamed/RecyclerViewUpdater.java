/*
 * Applies batched list update operations to a RecyclerView. dispatchUpdate forwards each operation
 * by type to a call on rv.o. The other methods match holders by their c value, both for the views
 * from rv.g and for the holders in rv.d.c. The insert and move helpers finish by requesting layout
 * and setting m0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUpdater implements AdapterUpdateHelper.ListUpdateCallback {
    public final RecyclerView recyclerView;

    public RecyclerViewUpdater(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void dispatchUpdate(AdapterUpdateHelper.ListUpdateOp listUpdateOp) {
        // Types 1, 2, 4 and 8 each pass positionStart and itemCount; 4 adds the payload and 8 adds
        // a fixed 1. Any other type is ignored.
        int type = listUpdateOp.type;
        if (type == 1) {
            RecyclerView rv = this.recyclerView;
            rv.o.p0(rv, listUpdateOp.positionStart, listUpdateOp.itemCount);
        } else if (type == 2) {
            RecyclerView rv = this.recyclerView;
            rv.o.s0(rv, listUpdateOp.positionStart, listUpdateOp.itemCount);
        } else if (type == 4) {
            RecyclerView rv = this.recyclerView;
            rv.o.u0(rv, listUpdateOp.positionStart, listUpdateOp.itemCount, listUpdateOp.payload);
        } else if (type == 8) {
            RecyclerView rv = this.recyclerView;
            rv.o.r0(rv, listUpdateOp.positionStart, listUpdateOp.itemCount, 1);
        }
    }

    /**
     * Returns the first holder with c equal to position and m() false for which rv.g.k is false. A
     * match that fails that test is only remembered while the scan continues.
     */
    public RecyclerView.b0 findViewHolderForPosition(int position) {
        RecyclerView rv = this.recyclerView;
        int childCount = rv.g.h();
        RecyclerView.b0 hiddenHolder = null;
        for (int index = 0; index < childCount; index++) {
            RecyclerView.b0 holder = RecyclerView.L(rv.g.g(index));
            if (holder != null && !holder.m() && holder.c == position) {
                if (!rv.g.k(holder.a)) {
                    return holder;
                }
                hiddenHolder = holder;
            }
        }
        // With no match at all, the result is null.
        if (hiddenHolder == null) {
            return null;
        }
        if (this.recyclerView.g.k(hiddenHolder.a)) {
            return null;
        }
        return hiddenHolder;
    }

    public void markRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView rv = this.recyclerView;
        int childCount = rv.g.h();
        // The range is half-open: start 3 with count 2 covers positions 3 and 4 only.
        int positionEnd = positionStart + itemCount;
        for (int index = 0; index < childCount; index++) {
            View child = rv.g.g(index);
            RecyclerView.b0 holder = RecyclerView.L(child);
            // Holders for which u() is true are skipped; each holder in range gets b(2), the
            // payload, and its layout params' c set to true.
            if (!(holder == null || holder.u())) {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    holder.b(2);
                    holder.a(payload);
                    ((RecyclerView.n) child.getLayoutParams()).c = true;
                }
            }
        }
        RecyclerView.t recycler = rv.d;
        int size = recycler.c.size();
        // The cache is walked from the end, so if f(size) drops that entry, the indices still to
        // visit are unaffected.
        while (true) {
            size--;
            if (size >= 0) {
                RecyclerView.b0 cachedHolder = recycler.c.get(size);
                if (cachedHolder != null) {
                    int position = cachedHolder.c;
                    if (position >= positionStart && position < positionEnd) {
                        cachedHolder.b(2);
                        recycler.f(size);
                    }
                }
            } else {
                rv.n0 = true;
                return;
            }
        }
    }

    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        RecyclerView rv = this.recyclerView;
        int childCount = rv.g.h();
        for (int index = 0; index < childCount; index++) {
            RecyclerView.b0 holder = RecyclerView.L(rv.g.g(index));
            // The bound is inclusive: inserting at 5 shifts the holder at 5 but not the one at 4;
            // on-screen holders get q with false, cached holders below with true.
            if (holder != null && !holder.u() && holder.c >= positionStart) {
                holder.q(itemCount, false);
                rv.j0.f = true;
            }
        }
        RecyclerView.t recycler = rv.d;
        int size = recycler.c.size();
        for (int index = 0; index < size; index++) {
            RecyclerView.b0 cachedHolder = recycler.c.get(index);
            if (cachedHolder != null) {
                if (cachedHolder.c >= positionStart) {
                    cachedHolder.q(itemCount, true);
                }
            }
        }
        rv.requestLayout();
        this.recyclerView.m0 = true;
    }

    public void offsetPositionsForMove(int from, int to) {
        int offset;
        int position;
        int end;
        int start;
        RecyclerView rv = this.recyclerView;
        int childCount = rv.g.h();
        // The affected range is inclusive between from and to. Moving 2 to 5 gives the holder at 2
        // a q of 3 and the holders at 3, 4 and 5 a q of -1. Moving 5 to 2 gives the holder at 5 a
        // q of -3 and the holders at 2, 3 and 4 a q of +1.
        if (from < to) {
            offset = -1;
            start = from;
            end = to;
        } else {
            start = to;
            end = from;
            offset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            RecyclerView.b0 holder = RecyclerView.L(rv.g.g(index));
            if (holder != null && (position = holder.c) >= start && position <= end) {
                if (position == from) {
                    holder.q(to - from, false);
                } else {
                    holder.q(offset, false);
                }
                rv.j0.f = true;
            }
        }
        RecyclerView.t recycler = rv.d;
        // The same bounds are recomputed for the cached holders, which also get q with false,
        // unlike the insert path.
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        } else {
            end = from;
            start = to;
            offset = 1;
        }
        int size = recycler.c.size();
        for (int index = 0; index < size; index++) {
            RecyclerView.b0 cachedHolder = recycler.c.get(index);
            if (cachedHolder != null && (position = cachedHolder.c) >= start && position <= end) {
                if (position == from) {
                    cachedHolder.q(to - from, false);
                } else {
                    cachedHolder.q(offset, false);
                }
            }
        }
        rv.requestLayout();
        this.recyclerView.m0 = true;
    }
}
