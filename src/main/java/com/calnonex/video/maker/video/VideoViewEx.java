/*
 * Extends the player view so that play-state changes drive the main screen: it hides the cover and
 * loading indicator, shows a retry message and logs analytics events tagged with the current
 * template's id. The stored listener is only used as a MainActivity. Every handled state casts it
 * to one before touching its cover view, loading indicator or current template, so a listener of
 * any other type fails on those states.
 */
package com.calnonex.video.maker.video;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrilor.common.videoplayer.ui.VideoView;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.MainActivity;

import unnamed.Analytics;

public class VideoViewEx extends VideoView {

    @Override
    public void onUpdatePlayState(int playState) {
        super.onUpdatePlayState(playState);
        // The base class handles the state first either way. With no listener set, nothing else
        // happens.
        if (playListener != null) {
            switch (playState) {
                // playback started
                case 6004: {
                    MainActivity activity = (MainActivity) playListener;
                    // The cover is hidden and the start event logged only while the activity still
                    // has a cover view; otherwise this state changes nothing.
                    if (activity.coverView != null) {
                        activity.showLoading(false);
                        activity.coverView.setVisibility(View.GONE);
                        Bundle bundle = new Bundle(1);
                        // Prefixing an empty string converts the id to text, so an id of 12 is
                        // logged under template_id as "12".
                        bundle.putString("template_id", "" + activity.currentTemplate.getTemplateId());
                        Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.TEMPLATE_VIDEO_PLAY_START.eventName, bundle);
                    }
                    break;
                }
                // playback finished
                case 6006: {
                    // Unlike the start case there is no cover-view check here, so the finish event
                    // is logged whenever a listener is set.
                    MainActivity activity = (MainActivity) playListener;
                    Bundle bundle = new Bundle(1);
                    bundle.putString("template_id", "" + activity.currentTemplate.getTemplateId());
                    Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.TEMPLATE_VIDEO_PLAY_FINISH.eventName, bundle);
                    break;
                }
                // buffering started
                case 6007: {
                    MainActivity activity = (MainActivity) playListener;
                    activity.showLoading(true);
                    Bundle bundle = new Bundle(1);
                    bundle.putString("template_id", "" + activity.currentTemplate.getTemplateId());
                    Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.TEMPLATE_VIDEO_PLAY_BUFFER.eventName, bundle);
                    break;
                }
                // buffering finished
                case 6008:
                    ((MainActivity) playListener).showLoading(false);
                    break;
                // playback failed
                case 6009: {
                    MainActivity activity = (MainActivity) playListener;
                    activity.showLoading(false);
                    // The loading indicator is cleared first so it doesn't stay up after a failed
                    // play, and the retry message is shown before the failure event is logged.
                    ToastUtils.c(R.string.retry_tip);
                    Bundle bundle = new Bundle(1);
                    bundle.putString("template_id", "" + activity.currentTemplate.getTemplateId());
                    Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.TEMPLATE_VIDEO_PLAY_FAIL.eventName, bundle);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public VideoViewEx(Context context) {
        super(context);
    }

    public VideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declares no methods, so it serves only as a type for the listener field.
     */
    public interface VideoPlayListener {
    }

    public VideoPlayListener playListener;

    public void setOnVideoPlayListener(VideoPlayListener listener) {
        playListener = listener;
    }
}
