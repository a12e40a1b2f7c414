package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Once the music is prepared it is rewound to 0, so the preview waits for that seek to land. */
public class AudioPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final IjkPlayerWrapper player;

    public AudioPreparedListener(IjkPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.seekTo(0L);
    }
}
