package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's IMediaPlayer listener types that the app's audio preview uses. */
public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
