package unnamed;

/**
 * Outcome of a sign-in library request (such as logout): completion, or the failure with its
 * code.
 */
public interface RequestListener {
    void onFailure(Throwable failure, int requestType);

    void onComplete();
}
