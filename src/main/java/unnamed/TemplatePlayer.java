/*
 * Plays a video template built from an ordered list of segment renderers, plus optional mask,
 * foreground and background overlays taken from a TemplateConfig. The constructor assigns each
 * segment its first frame index and sums durations into totalDuration, which getSegmentAt uses to
 * map elapsed time to a segment. loadBitmaps fills the shared BitmapLoader before playback;
 * restart, updateSegments and updateOverlays drive playback; reset stops and recycles everything
 * for reuse, and release destroys renderers and recycles cached bitmaps. initOverlays must run
 * after templateConfig is set, or the overlay fields stay null and every overlay step is skipped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TemplatePlayer {
    public static final String TAG = "rk2";
    public BitmapLoader bitmapCache;
    public BaseRenderer currentSegment;
    /**
     * Elapsed playback time; volatile so writes from one thread are seen by others, and restart
     * reads it to decide whether overlays start.
     */
    public volatile int currentTime;
    public VideoRenderer foregroundVideo;
    public int height;
    public VideoRenderer backgroundVideo;
    public TemplateConfig templateConfig;
    public MaskRenderer maskOverlay;
    public BaseRenderer startSegment;
    public List<BaseRenderer> segments = new LinkedList<>();
    public int totalDuration;
    /**
     * Set once an overlay has been stopped for passing its end time, so updateOverlays stops it
     * only once per pass.
     */
    public boolean foregroundEnded = false;
    public boolean backgroundEnded = false;
    public boolean released = false;
    public int width;

    public TemplatePlayer(List<String> list, List<BaseRenderer> list2, int i, int i2) {
        this.height = i2;
        this.width = i;
        // Bitmap paths are handed to the loader together with the output height.
        this.bitmapCache = new BitmapLoader(list, i2);
        this.segments.clear();
        this.segments.addAll(list2);
        int size = list2.size();
        // Starts at -1 so the first counted segment gets frame index 0.
        int frameOffset = -1;
        BaseRenderer previous = null;
        int index = 0;
        // assign each segment the index of its first frame
        while (index < size) {
            BaseRenderer segment = list2.get(index);
            // A segment with a transition shares its first frame with the one before, so one frame
            // is dropped except for the first segment; image frames are then subtracted.
            int frames = ((!segment.hasTransition() || index == 0) ? segment.getFrameCount() : segment.getFrameCount() - 1) - segment.getImageCount();
            int transitionFrames = segment.getCartoonCount();
            int count = frames - transitionFrames;
            // A segment made only of transition frames still counts as one frame so it gets an
            // index.
            if (count <= 0 && transitionFrames > 0) {
                count = 1;
            }
            if (count > 0) {
                // count is always positive here, so this is frameOffset + 1. Trace: first segment
                // with 5 frames, 1 image and 0 transition frames gives count 4, index 0, offset 3;
                // a following segment with a transition, 4 frames and 1 transition frame gives 3 -
                // 1 = 2, index 4, offset 5.
                segment.frameIndex = (count > 0 ? 1 : 0) + frameOffset;
                frameOffset += count;
                if (segment.mergesWithPrevious() && previous != null) {
                    previous.hasNextTransition = true;
                }
            } else {
                // A segment with no frames of its own gets -1 and does not advance the offset, yet
                // still becomes previous for the next segment.
                segment.frameIndex = -1;
            }
            index++;
            previous = segment;
        }
        // Also links every segment back to this player, which the segments need before playback.
        updateTotalDuration();
    }

    /**
     * Pushes one play state to each active segment and to both overlay video players when they
     * exist.
     */
    public void updateSegments(int i) {
        for (BaseRenderer segment : this.segments) {
            if (segment != null && MathUtils.isActive(segment.state)) {
                segment.setPlayState(i);
            }
        }
        VideoRenderer foreground = this.foregroundVideo;
        if (foreground != null && foreground.videoPlayer != null) {
            foreground.videoPlayer.setPlayState(i);
        }
        VideoRenderer background = this.backgroundVideo;
        if (background != null && background.videoPlayer != null) {
            background.videoPlayer.setPlayState(i);
        }
    }

    /**
     * Only config version 3 or later has overlay time windows. Inside the inclusive window the
     * ended flag is cleared; past the end the overlay is stopped once. Trace with a foreground
     * window of 1000 to 5000: time 6000 stops it, 7000 does nothing, 2000 clears the flag. Times
     * before the start change nothing, and nothing here starts a video again.
     */
    public final void updateOverlays(int i) {
        VideoRenderer foreground = this.foregroundVideo;
        if (!(foreground == null || this.templateConfig == null || this.templateConfig.configVersion < 3)) {
            TemplateConfig.Video video = this.templateConfig.fg;
            long j = (long) i;
            if (j >= video.start && j <= video.end) {
                this.foregroundEnded = false;
            } else if (!this.foregroundEnded && j > video.end) {
                this.foregroundEnded = true;
                foreground.stop();
            }
        }
        VideoRenderer background = this.backgroundVideo;
        if (!(background == null || this.templateConfig == null || this.templateConfig.configVersion < 3)) {
            TemplateConfig.Video video2 = this.templateConfig.bg;
            long j2 = (long) i;
            if (j2 >= video2.start && j2 <= video2.end) {
                this.backgroundEnded = false;
            } else if (!this.backgroundEnded && j2 > video2.end) {
                this.backgroundEnded = true;
                background.stop();
            }
        }
    }

    /**
     * Sums all segment durations in long and narrows to int at each step, so the total must fit in
     * an int; every segment's player is pointed at this instance along the way.
     */
    public int updateTotalDuration() {
        int i = 0;
        for (BaseRenderer segment : this.segments) {
            segment.player = this;
            i = (int) (((long) i) + segment.duration);
        }
        this.totalDuration = i;
        return i;
    }

    /**
     * Destroys every segment and overlay renderer, then recycles and removes each cached bitmap
     * with a non-empty key before clearing the cache.
     */
    public void release() {
        Iterator<BaseRenderer> it = this.segments.iterator();
        while (it.hasNext()) {
            BaseRenderer renderer = it.next();
            if (renderer != null) {
                renderer.destroy();
            }
        }
        BaseRenderer mask = this.maskOverlay;
        if (mask != null) {
            // stopRequested is set before recycle so the mask renderer sees the stop request while
            // recycling.
            mask.stopRequested = true;
            mask.recycle();
        }
        VideoRenderer foreground = this.foregroundVideo;
        if (foreground != null) {
            foreground.destroy();
        }
        VideoRenderer background = this.backgroundVideo;
        if (background != null) {
            background.destroy();
        }
        this.released = false;
        BitmapLoader bitmapLoader = this.bitmapCache;
        if (bitmapLoader != null && bitmapLoader.bitmapCache != null && this.bitmapCache.bitmapCache.size() > 0) {
            try {
                Iterator<String> it2 = this.bitmapCache.bitmapCache.keySet().iterator();
                while (it2.hasNext()) {
                    String next = it2.next();
                    if (!TextUtils.isEmpty(next)) {
                        Bitmap bitmap = this.bitmapCache.bitmapCache.get(next);
                        if (!(bitmap == null || bitmap.isRecycled())) {
                            // Removing through the iterator keeps the key walk valid while entries
                            // are dropped.
                            it2.remove();
                            bitmap.recycle();
                        }
                    }
                }
                this.bitmapCache.bitmapCache.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fraction of the segment's duration between start time j and now j2, capped at 1. Example:
     * start 1000, now 1500, duration 2000 gives 0.25. A null segment or a now before the start
     * gives 0.
     */
    public final float computeProgress(BaseRenderer segment, long j, long j2) {
        float f;
        if (segment == null) {
            f = 0.0f;
        } else {
            f = ((float) (j2 - j)) / ((float) segment.duration);
            if (f > 1.0f) {
                f = 1.0f;
            }
        }
        if (f < 0.0f || f > 1.0f) {
            return 0.0f;
        }
        return f;
    }

    /**
     * Segments cover back-to-back half-open ranges [start, start + duration). Example with
     * durations 2000 and 3000: time 2500 falls in [2000, 5000) and returns the second segment; any
     * time at or past 5000 returns the last one. A time matching no range, such as a negative one,
     * is logged and returns the first segment.
     */
    public BaseRenderer getSegmentAt(long j) {
        if (this.totalDuration <= 0) {
            // totalDuration must be set by updateTotalDuration first; a zero or negative total is
            // rejected here.
            throw new RuntimeException("Segment duration must >0!");
        } else if (j >= ((long) this.totalDuration)) {
            List<BaseRenderer> list = this.segments;
            return list.get(list.size() - 1);
        } else {
            int i = 0;
            for (BaseRenderer segment : this.segments) {
                long j2 = segment.duration;
                long j3 = (long) i;
                if (j >= j3 && j < j3 + j2) {
                    return segment;
                }
                i = (int) (((long) i) + j2);
            }
            EngineLog.error(TAG, "getCurrentSegment error, elapsedTime:" + j + ", return first segment", null);
            return this.segments.get(0);
        }
    }

    /**
     * Puts all segments into play state 1, starts the current segment (or the one at time 0 when
     * none is set) and rewinds every other active segment to 0. Overlays start only when
     * currentTime is inside their window and the config is version 3 or later.
     */
    public void restart() {
        updateSegments(1);
        BaseRenderer current = this.currentSegment;
        if (current == null) {
            current = getSegmentAt(0);
        }
        for (BaseRenderer segment : this.segments) {
            if (segment != null && MathUtils.isActive(segment.state)) {
                if (segment.equals(current)) {
                    segment.start();
                } else {
                    segment.seek(0, null);
                }
            }
        }
        if (this.foregroundVideo != null) {
            TemplateConfig config = this.templateConfig;
            if (config != null && config.configVersion >= 3 && this.currentTime >= this.templateConfig.fg.start && this.currentTime <= this.templateConfig.fg.end) {
                this.foregroundVideo.start();
            }
        }
        if (this.backgroundVideo != null) {
            TemplateConfig config = this.templateConfig;
            if (config != null && config.configVersion >= 3 && this.currentTime >= this.templateConfig.bg.start && this.currentTime <= this.templateConfig.bg.end) {
                this.backgroundVideo.start();
            }
        }
    }

    /**
     * Decodes each bitmap path that exists on disk: paths not yet cached are decoded and stored,
     * and cached entries that are null or recycled are decoded again. Then each segment's extra
     * images are loaded, and each resource map entry gets a bitmap in segment.bitmaps keyed by its
     * resource id.
     */
    public void loadBitmaps() {
        BitmapLoader bitmapLoader = this.bitmapCache;
        if (bitmapLoader != null) {
            if (bitmapLoader.paths != null && this.bitmapCache.paths.size() > 0) {
                for (int i = 0; i < this.bitmapCache.paths.size(); i++) {
                    String str = this.bitmapCache.paths.get(i);
                    if (FileUtils2.isFileExists(str)) {
                        Bitmap bitmap = null;
                        if (this.bitmapCache.bitmapCache == null || !this.bitmapCache.bitmapCache.containsKey(str)) {
                            Bitmap decodeBitmap = this.bitmapCache.decodeBitmap(str);
                            if (decodeBitmap != null) {
                                this.bitmapCache.bitmapCache.put(str, decodeBitmap);
                            }
                        } else {
                            Bitmap cached = this.bitmapCache.bitmapCache.get(str);
                            if (cached == null || cached.isRecycled()) {
                                bitmap = this.bitmapCache.decodeBitmap(str);
                            }
                            if (bitmap != null) {
                                this.bitmapCache.bitmapCache.put(str, bitmap);
                            }
                        }
                    }
                }
            }
            for (BaseRenderer segment : this.segments) {
                if (segment.getImageCount() > 0) {
                    for (int i2 = 0; i2 < segment.extImages.size(); i2++) {
                        // Every extra image goes through loadBitmapAlt first and then through
                        // loadBitmap, in two separate passes over the list.
                        this.bitmapCache.loadBitmapAlt(segment.extImages.get(i2));
                    }
                    for (int i3 = 0; i3 < segment.extImages.size(); i3++) {
                        this.bitmapCache.loadBitmap(segment.extImages.get(i3));
                    }
                }
                boolean z = (segment.resourceMap == null || segment.resourceMap.size() <= 0) ? false : true;
                if (z) {
                    for (Integer key : segment.resourceMap.keySet()) {
                        Integer resourceId = segment.resourceMap.get(key);
                        if (resourceId != null) {
                            int intValue = key.intValue();
                            int intValue2 = resourceId.intValue();
                            Bitmap bitmap;
                            // A cached bitmap is reused only when present and not recycled;
                            // otherwise the resource is decoded within 720 by 720.
                            if (this.bitmapCache.bitmapCache == null || !this.bitmapCache.bitmapCache.containsKey(String.valueOf(intValue)) || (bitmap = this.bitmapCache.bitmapCache.get(String.valueOf(intValue))) == null || bitmap.isRecycled()) {
                                bitmap = null;
                                try {
                                    bitmap = BitmapUtils.decodeResource(intValue2, 720, 720);
                                } catch (Exception unused) {
                                }
                                if (bitmap != null) {
                                    this.bitmapCache.bitmapCache.put(String.valueOf(intValue2), bitmap);
                                } else {
                                    // A failed decode is swallowed and replaced by a 1x1 ARGB_8888
                                    // placeholder, which is not cached, so the segment always gets
                                    // a non-null bitmap.
                                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                }
                            }
                            if (bitmap != null) {
                                segment.bitmaps.put(intValue2, bitmap);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The segment list must be non-empty; the listener is attached to the first segment before
     * prepare() is called on it.
     */
    public void setFirstTransition(StateListener transitionInfo) {
        BaseRenderer segment = this.segments.get(0);
        segment.stateListener = transitionInfo;
        segment.prepare();
    }

    /**
     * Each segment is flagged stopRequested, then stopped and recycled; both video overlays are
     * stopped and recycled. currentTime returns to 0, so a later restart checks overlay windows
     * from the start. The mask overlay is left untouched.
     */
    public void reset() {
        for (BaseRenderer segment : this.segments) {
            segment.stopRequested = true;
            segment.stop();
            segment.recycle();
        }
        VideoRenderer foreground = this.foregroundVideo;
        if (foreground != null) {
            foreground.stop();
            this.foregroundVideo.recycle();
        }
        VideoRenderer background = this.backgroundVideo;
        if (background != null) {
            background.stop();
            this.backgroundVideo.recycle();
        }
        this.currentTime = 0;
    }

    /**
     * Builds each overlay only when its config entry exists and its file is on disk. Each video's
     * duration is its window length, end minus start, so a 1000 to 5000 window gives 4000.
     */
    public final void initOverlays() {
        TemplateConfig templateConfig2 = this.templateConfig;
        if (templateConfig2 != null) {
            if (templateConfig2.mask != null && FileUtils2.isFileExists(this.templateConfig.mask.path)) {
                this.maskOverlay = new MaskRenderer(this.templateConfig.mask.path);
            }
            if (this.templateConfig.fg != null && FileUtils2.isFileExists(this.templateConfig.fg.path)) {
                TemplateConfig templateConfig3 = this.templateConfig;
                this.foregroundVideo = new VideoRenderer(templateConfig3.fg.end - templateConfig3.fg.start, 4, templateConfig3.fg.path, templateConfig3.fg.type);
            }
            if (this.templateConfig.bg != null && FileUtils2.isFileExists(this.templateConfig.bg.path)) {
                TemplateConfig templateConfig4 = this.templateConfig;
                this.backgroundVideo = new VideoRenderer(templateConfig4.bg.end - templateConfig4.bg.start, 5, templateConfig4.bg.path, templateConfig4.bg.type);
            }
        }
    }
}
