package unnamed;

/**
 * Posted on the EventBus to open the home videos from the profile: type 100 comes from the
 * favorites, any other from the user's own videos.
 */
public class ShowVideoEvent {
    public final int type;

    public ShowVideoEvent(int type) {
        this.type = type;
    }
}
