package unnamed;

import com.calnonex.video.maker.R;

/**
 * Attribute sets of the video player's views, in the order their indices are read.
 */
public final class Styleables {

    /**
     * enableAudioFocus, enableCachePos, enableMediaCodec, enableParallelPlay, renderType.
     */
    public static final int[] VIDEO_VIEW = R.styleable.NoxVideoView;
    /**
     * loadingSrc.
     */
    public static final int[] NOX_PLAYER_LOADING = R.styleable.NoxPlayerLoading;
    /**
     * thumbScaleType.
     */
    public static final int[] VIDEO_THUMB_VIEW = R.styleable.VideoThumbView;
}
