package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * A tap on an empty slot of the picked row makes it the slot the next picked photo goes into.
 */
public class ItemClickListener implements View.OnClickListener {
    public final ImageSelectAdapter owner;
    public final int position;

    public ItemClickListener(ImageSelectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (VibeUtils.isValidIndex(position, owner.paths) && TextUtils.isEmpty(owner.paths.get(position))) {
            owner.setCurrentPosition(position);
        }
    }
}
