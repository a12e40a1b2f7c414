package unnamed;

/**
 * Outcome of a user action call such as logout: success, or the failure with its code.
 */
public abstract class ActionCallback implements RequestListener {
    public abstract void onSuccess();

    @Override
    public void onComplete() {
        onSuccess();
    }
}
