/*
 * Connects a video view to audio focus. requestFocus asks for full focus on the music stream with
 * this object as the listener, and onAudioFocusChange pauses, ducks or resumes the view.
 * pausedByLoss records whether a pause came from a focus loss, so regaining focus resumes only a
 * video that this helper paused.
 */
package com.ralrilor.common.videoplayer.player;

import android.content.Context;
import android.media.AudioManager;

/**
 * Takes audio focus while a video view plays: a loss pauses the view, a short loss ducks its
 * volume, and regaining focus resumes what the loss paused.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    public final AbstractVideoView videoView;
    public final AudioManager audioManager;
    public boolean pausedByLoss;

    public AudioFocusHelper(AbstractVideoView videoView) {
        this.videoView = videoView;
        audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void requestFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Gaining focus also undoes a duck by restoring full volume, unless the view is
                // muted.
                if (pausedByLoss) {
                    pausedByLoss = false;
                    videoView.resume();
                }
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // A view that is already paused is left alone and not marked, so a later gain will
                // not start it.
                if (videoView.isPlaying()) {
                    pausedByLoss = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (videoView.isPlaying() && !videoView.isMute()) {
                    // Ducking lowers the volume to 0.1 without pausing and without setting
                    // pausedByLoss.
                    videoView.setVolume(0.1f, 0.1f);
                }
                break;
            default:
                break;
        }
    }
}
