package unnamed;

/**
 * Completion source linked to the {@link ApiCall} being run.
 */
public final class TaskSource<T> extends CompletionSource<Response<T>> {

  public final ApiCall<T> source;

  public TaskSource(ApiCall<T> call) {
    this.source = call;
  }
}
