package com.ralrilor.common.videoplayer.player;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.VideoViewConfig;

/**
 * Holds the global config and the video views that have started, so that starting one pauses
 * the others that do not play in parallel.
 */
public class VideoViewManager {

    public static VideoViewConfig config;

    /**
     * Each started view, with whether it plays in parallel with the others.
     */
    public final Map<AbstractVideoView, Boolean> videoViews = new WeakHashMap<>();

    public static class Holder {
        public static final VideoViewManager INSTANCE = new VideoViewManager();
    }

    public static VideoViewManager instance() {
        return Holder.INSTANCE;
    }

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static VideoViewConfig getConfig() {
        if (config == null) {
            config = new VideoViewConfig();
        }
        return config;
    }

    public void addVideoView(AbstractVideoView view, boolean parallel) {
        videoViews.put(view, parallel);
    }

    public void removeVideoView(AbstractVideoView view) {
        videoViews.remove(view);
    }

    /**
     * Pauses every playing view that does not play in parallel.
     */
    public void pauseOther() {
        for (Map.Entry<AbstractVideoView, Boolean> entry : new ArrayList<>(videoViews.entrySet())) {
            if (!entry.getValue() && entry.getKey().isPlaying()) {
                entry.getKey().pause();
            }
        }
    }

    public boolean playOnMobileNetwork() {
        return getConfig().playOnMobileNetwork;
    }
}
