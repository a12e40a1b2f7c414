/*
 * Callback that receives the finished Future when a task with result type ResultT completes.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultListener<ResultT> {
    void onComplete(Future<ResultT> task);
}
