package unnamed;

/**
 * Receives the task's Future when the task completes.
 */
public interface ResultListener<ResultT> {
    void onComplete(Future<ResultT> task);
}
