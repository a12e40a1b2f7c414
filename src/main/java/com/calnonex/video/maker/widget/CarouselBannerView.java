package com.calnonex.video.maker.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnonex.video.maker.bean.HomeBannerInfo;

import java.util.List;

import unnamed.AutoPlayHelper;
import unnamed.WeakHandler;

/**
 * Card that advances its ViewPager2 by one page every 3 seconds through message 100 on
 * autoScrollHandler.
 */
public class CarouselBannerView extends CardView implements AutoPlayHelper.Callback, WeakHandler.Target2 {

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
    public volatile boolean paused;

    @Override
    public void onMessage(Message message) {
        // Every tick schedules the next one, even while paused or with no viewPager, so the loop
        // runs until removeMessages(100).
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

    /**
     * Does nothing unless autoPlayEnabled and the handler exist. Removing pending ticks first
     * keeps at most one queued, so repeated calls never speed up paging.
     */
    public final void updateAutoScroll(boolean play) {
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
        // No ticks stay queued after the view leaves the window.
        updateAutoScroll(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Paging resumes on gaining focus and stops on losing it.
        updateAutoScroll(hasWindowFocus);
    }
}
