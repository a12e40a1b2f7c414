package unnamed;

/** Hears a TimedAnimator: playback started, resumed, ended, paused, and each new play time in ms. */
public interface TimedListener {
    void onStart();

    void onReverseStart();

    void onEnd();

    void onReverseEnd();

    void onUpdate(int playTime);
}
