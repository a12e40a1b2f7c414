package unnamed;

/**
 * A player with a full-screen mode and replay, as the standard controllers drive it.
 */
public interface VideoPlayer extends BasePlayer {

    boolean isInFullScreen();

    void startFullScreen();

    void stopFullScreen();

    void rePlay(int repeatType);
}
