package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Marks the music's last seek as landed; IjkPlayerWrapper.seeking is read as "seek done". */
public class AudioSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    public final IjkPlayerWrapper player;

    public AudioSeekCompleteListener(IjkPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        player.seeking = true;
    }
}
