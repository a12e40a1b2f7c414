package unnamed;

/**
 * Listener handed to a video like request (see LikeVideoCallback).
 */
public interface LikeListener {
}
