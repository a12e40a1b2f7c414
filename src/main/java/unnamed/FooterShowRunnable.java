package unnamed;

import android.view.View;

/**
 * Puts a list footer in its loading look: the footer and its playing animation show, the end tip
 * hides.
 */
public class FooterShowRunnable implements Runnable {
    public final VideoListAdapter.FooterViewHolder holder;

    public FooterShowRunnable(VideoListAdapter.FooterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.itemView.setVisibility(View.VISIBLE);
        holder.endTipView.setVisibility(View.GONE);
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.loadingView.playAnimation();
    }
}
