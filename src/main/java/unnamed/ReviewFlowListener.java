/*
 * When the review-info task succeeds, launches the review flow over the activity and watches its
 * task on the main thread; a failed task does nothing.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Objects;
import java.util.concurrent.Executor;

/** Launches Play's in-app review flow over the activity once the review info has come. */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
  public final ReviewManager reviewManager;
  public final Activity activity;

  @Override
  public final void onComplete(Task<ReviewInfo> task) {
    ReviewManager manager = this.reviewManager;
    Activity activity = this.activity;
    if (task.isSuccessful()) {
      ReviewInfo info = task.getResult();
      try {
        Task<Void> requestTask = manager.launchReviewFlow(activity, info);
        ReviewFlowCompleteListener listener = new ReviewFlowCompleteListener();
        Objects.requireNonNull(requestTask);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // Completion of the launched flow is delivered to a fresh ReviewFlowCompleteListener on
        // the main thread executor.
        requestTask.addOnCompleteListener(executor, listener);
      } catch (Exception e) {
        // Any exception from launching or attaching the listener is reported instead of thrown.
        VibeUtils.reportError((Throwable) e);
      }
    }
  }

  public ReviewFlowListener(ReviewManager manager, Activity activity) {
    this.reviewManager = manager;
    this.activity = activity;
  }
}
