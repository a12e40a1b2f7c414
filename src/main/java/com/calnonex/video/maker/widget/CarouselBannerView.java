/*
 * A card holding a banner carousel whose ViewPager2, page callback and handler are created on the
 * first setBanners call. With more than one banner, the adapter reports Integer.MAX_VALUE items
 * and maps each position back to a banner by modulo. A self-rescheduling handler message (what
 * 100, every 3 s) then moves one page forward. The page-change callback is an AutoPlayHelper built
 * with this view as its Callback, and onDragging stores paused so ticks skip the move during a
 * drag. Window focus and detach start and stop the loop through updateAutoScroll.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

import java.util.List;

import unnamed.AutoPlayHelper;
import unnamed.WeakHandler;

public class CarouselBannerView extends CardView implements AutoPlayHelper.Callback, WeakHandler.Target {

    /**
     * Kept for building the pager and inflating item views.
     */
    public Context context;

    public CarouselBannerView(Context context) {
        this(context, null);
    }

    public CarouselBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public List<HomeBannerInfo> banners;
    public ViewPager2 viewPager;
    public WeakHandler autoScrollHandler;
    public AutoPlayHelper autoPlayHelper;
    public int currentPage;

    public boolean autoPlayEnabled;
    /**
     * Written from the drag callback and read on every handler tick.
     */
    public volatile boolean paused;

    @Override
    public void onMessage(Message message) {
        // Each tick moves one page unless the user is dragging, then always schedules the next
        // tick. The loop therefore runs until updateAutoScroll removes message 100. A tick during
        // a drag still reschedules, so paging resumes within 3 s after the drag ends.
        if (message.what == 100) {
            if (viewPager != null && !paused) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            Handler handler = autoScrollHandler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(100, 3000L);
            }
        }
    }

    public final void updateAutoScroll(boolean play) {
        // Does nothing when there are zero or one banners, so a single banner never moves. Pending
        // ticks are removed first so that only one loop is ever queued. Without that, two calls
        // with play set to true would queue two ticks and page twice as fast.
        if (autoPlayEnabled) {
            Handler handler = autoScrollHandler;
            if (handler != null) {
                handler.removeMessages(100);
                if (play) {
                    autoScrollHandler.sendEmptyMessageDelayed(100, 3000L);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop when the view leaves the window, so ticks no longer reach a detached
        // pager.
        updateAutoScroll(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus, for example to a dialog, stops paging. Regaining focus restarts it after a
        // full 3 s delay.
        updateAutoScroll(hasWindowFocus);
    }

    /**
     * Shows the banners, each opening its target through listener on a tap. More than one banner
     * pages endlessly and plays by itself.
     */
    public void setBanners(List<HomeBannerInfo> banners, BannerClickListener listener) {
        this.banners = banners;
        // The pager, helper and handler are built once and reused on later calls. This keeps the
        // page-change callback registered only once.
        if (viewPager == null) {
            viewPager = new ViewPager2(context);
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            autoPlayHelper = new AutoPlayHelper(this);
            viewPager.registerOnPageChangeCallback(autoPlayHelper);
            autoScrollHandler = new WeakHandler(this);
        }
        // This flag also makes the adapter choose the endless item count, so it must be set before
        // the new adapter is attached.
        autoPlayEnabled = banners != null && banners.size() > 1;
        viewPager.setAdapter(new BannerAdapter(listener));
        // Starts in the middle of the endless range, on the first banner.
        int start = autoPlayEnabled ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % banners.size() : 0;
        // Example: with 3 banners, Integer.MAX_VALUE / 2 = 1073741823 is already a multiple of 3.
        // With 4 banners it drops by 3 to 1073741820. In both cases start % size is 0. Passing
        // false jumps there without animation.
        viewPager.setCurrentItem(start, false);
        // Starts the loop only if the window already has focus. Otherwise onWindowFocusChanged
        // starts it later.
        updateAutoScroll(hasWindowFocus());
    }

    @Override
    public void onPageShown(int position) {
        currentPage = position;
    }

    @Override
    public void onDragging(boolean dragging) {
        paused = dragging;
    }

    public interface BannerClickListener {
        void onBannerClick(HomeBannerInfo banner);
    }

    public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final BannerClickListener listener;

        public BannerAdapter(BannerClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list shows no pages, and a single banner gives a finite list of one page.
            // Only two or more banners get the near-endless count.
            return banners == null ? 0 : autoPlayEnabled ? Integer.MAX_VALUE : banners.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The modulo turns huge positions into list indices. For example, position 1073741824
            // with 3 banners gives index 1.
            HomeBannerInfo banner = banners.get(position % banners.size());
            // The item's root view is cast to ImageView, so item_home_banner must have an
            // ImageView as its root.
            GlideLoader.getInstance().loadWithPlaceholders((ImageView) holder.itemView, banner.getBannerUrl(), 0,
                    R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            // The listener is checked on each tap, so passing null to setBanners just makes taps
            // do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(banner);
                }
            });
        }
    }
}
