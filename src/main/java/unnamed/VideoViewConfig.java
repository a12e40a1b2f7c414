package unnamed;

import com.ralrilor.common.videoplayer.player.PlayerFactory;
import com.ralrilor.common.videoplayer.player.androidmediaplayer.AndroidMediaPlayer;

/**
 * Options every new video view starts from; XML attributes and setters then change single views.
 * Render types: 9001 TextureView, 9002 SurfaceView, 9003 GLSurfaceView.
 */
public class VideoViewConfig {

    public int renderType = 9001;
    public boolean enableMediaCodec;
    public boolean enableAudioFocus = true;
    public boolean enableParallelPlay;
    public boolean enableCachePos = true;
    public boolean playOnMobileNetwork = true;
    public ProgressManager progressManager;
    public int playerCore;
    public PlayerFactory playerFactory = AndroidMediaPlayer::new;
}
