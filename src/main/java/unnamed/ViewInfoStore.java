package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps one InfoRecord per view holder through the pre and post layout steps. Each add method
 * creates the record on first use, taking it from the InfoRecord pool.
 */
public class ViewInfoStore {
	public final SimpleArrayMap<RecyclerView.ViewHolder, InfoRecord> layoutInfos = new SimpleArrayMap<>();
	/**
	 * removeViewHolder finds a holder here by reference comparison over all values, not by its
	 * key.
	 */
	public final LongSparseArray<RecyclerView.ViewHolder> disappearingHolders = new LongSparseArray<>(10);

	/**
	 * Adds the item information to the prelayout tracking
	 */
	public void addToPreLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
		InfoRecord record = layoutInfos.getOrDefault(holder, null);
		if (record == null) {
			record = InfoRecord.obtain();
			layoutInfos.put(holder, record);
		}
		record.preInfo = info;
		// The flags are separate bits (PRE 4, POST 8, DISAPPEARED 1), so one record can hold any
		// mix of the three states.
		record.flags |= FLAG_PRE;
	}

	public boolean isDisappearedInLayout(RecyclerView.ViewHolder holder) {
		InfoRecord record = layoutInfos.getOrDefault(holder, null);
		return record != null && (record.flags & FLAG_DISAPPEARED) != 0;
	}

	public void addToDisappearedInLayout(RecyclerView.ViewHolder holder) {
		InfoRecord record = layoutInfos.getOrDefault(holder, null);
		if (record == null) {
			record = InfoRecord.obtain();
			layoutInfos.put(holder, record);
		}
		record.flags |= FLAG_DISAPPEARED;
	}

	public void removeFromDisappearedInLayout(RecyclerView.ViewHolder holder) {
		InfoRecord record = layoutInfos.getOrDefault(holder, null);
		if (record == null) {
			// With no record there is nothing to clear, and unlike the add methods no record is
			// created.
			return;
		}
		record.flags &= ~FLAG_DISAPPEARED;
	}

	/**
	 * Adds the given ViewHolder to the post layout list.
	 */
	public void addToPostLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
		InfoRecord record = layoutInfos.getOrDefault(holder, null);
		if (record == null) {
			record = InfoRecord.obtain();
			layoutInfos.put(holder, record);
		}
		record.postInfo = info;
		record.flags |= FLAG_POST;
	}

	/**
	 * Removes and returns the pre or post layout info of the given holder. The InfoRecord is
	 * recycled once neither pre nor post layout info is left.
	 *
	 * @param holder The ViewHolder whose information is being removed.
	 * @param flag   The process that is clearing the holder's information. Can be either
	 *               {@link #FLAG_PRE} or {@link #FLAG_POST}.
	 */
	public final RecyclerView.ItemAnimator.ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder holder, int flag) {
		final int index = layoutInfos.indexOfKey(holder);
		if (index < 0) {
			return null;
		}
		final InfoRecord record = layoutInfos.valueAt(index);
		// If the flag is not set, this returns null and leaves the record untouched, so a second
		// pop of the same step returns null.
		if (record != null && (record.flags & flag) != 0) {
			record.flags &= ~flag;
			final RecyclerView.ItemAnimator.ItemHolderInfo info;
			if (flag == FLAG_PRE) {
				info = record.preInfo;
			} else if (flag == FLAG_POST) {
				info = record.postInfo;
			} else {
				throw new IllegalArgumentException("Must provide flag PRE or POST");
			}
			// if no pre or post flag is left, clear.
			if ((record.flags & (FLAG_PRE | FLAG_POST)) == 0) {
				// FLAG_DISAPPEARED alone does not keep the record; it is dropped once PRE and POST
				// are both gone. index is still valid because the map has not changed since
				// indexOfKey.
				layoutInfos.removeAt(index);
				InfoRecord.recycle(record);
			}
			return info;
		}
		return null;
	}

	/**
	 * Removes the given holder from the tracked holders and clears all the information
	 * related to it.
	 *
	 * @param holder The view holder that is being removed.
	 */
	public void removeViewHolder(RecyclerView.ViewHolder holder) {
		// Searches from the end and stops at the first match, so at most one entry is marked.
		for (int i = disappearingHolders.size() - 1; i >= 0; i--) {
			if (holder == disappearingHolders.valueAt(i)) {
				// marks the entry as deleted, the array is compacted later
				final LongSparseArray<RecyclerView.ViewHolder> holders = disappearingHolders;
				if (holders.mValues[i] != LongSparseArray.DELETED) {
					holders.mValues[i] = LongSparseArray.DELETED;
					holders.mGarbage = true;
				}
				break;
			}
		}
		// The record goes back to the pool, so a later add for this holder starts with no flags
		// and no info.
		InfoRecord info = layoutInfos.remove(holder);
		if (info != null) {
			InfoRecord.recycle(info);
		}
	}

	public interface ProcessCallback {
	}

	/**
	 * Flag set while pre-layout info is stored.
	 */
	static final int FLAG_PRE = 4;
	/**
	 * Flag set while post-layout info is stored.
	 */
	static final int FLAG_POST = 8;
	/**
	 * Flag marking the holder as disappeared in layout.
	 */
	static final int FLAG_DISAPPEARED = 0x1;

	/**
	 * Keeps the pre and post layout info and the state flags of a view holder. Instances are
	 * taken from and given back to a pool of 20.
	 */
	public static class InfoRecord {
		public int flags;
		public RecyclerView.ItemAnimator.ItemHolderInfo preInfo, postInfo;

		public static Pool<InfoRecord> pool = new SimplePool<>(20);

		/**
		 * acquire returns null when the pool is empty; a new record is made then, so obtain never
		 * returns null.
		 */
		public static InfoRecord obtain() {
			InfoRecord record = pool.acquire();
			return (record == null) ? new InfoRecord() : record;
		}

		/**
		 * Fields are cleared before release so pooled records come back empty. The caller must not
		 * use the record afterwards, since the pool can hand it out again.
		 */
		public static void recycle(InfoRecord record) {
			record.flags = 0;
			record.preInfo = record.postInfo = null;
			pool.release(record);
		}
	}
}
