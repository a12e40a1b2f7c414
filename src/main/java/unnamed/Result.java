package unnamed;

/**
 * Result of an operation.
 */
public class Result {

    // Default success result
    public static final Result SUCCESS = new Result(true, null, null);

    /**
     * SUCCESS pairs true with a null message and a null throwable.
     */
    public final boolean success;
    public final String errorMessage;
    public final Throwable throwable;

    /**
     * Create new result.
     *
     * @param success      whether the operation succeeded
     * @param errorMessage error description, may be null
     * @param throwable    cause of the error, may be null
     */
    public Result(boolean success, String errorMessage, Throwable throwable) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    /**
     * Get error message.
     *
     * @return <code>String</code> of description.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Failures built here never carry a throwable; use the constructor to attach a cause.
     */
    public static Result error(String message) {
        return new Result(false, message, null);
    }

}
