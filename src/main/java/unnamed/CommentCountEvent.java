package unnamed;

/**
 * EventBus event carrying a video's comment count, posted by the comment list and shown by the
 * video feed.
 */
public class CommentCountEvent {
    public final int count;

    public CommentCountEvent(int count) {
        this.count = count;
    }
}
