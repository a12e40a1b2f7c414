package unnamed;

/**
 * Outcome of a user action call such as logout: success, or the failure with its code.
 */
public abstract class ActionCallback {
    public abstract void onSuccess();

    public abstract void onFailure(Throwable throwable, int httpCode);
}
