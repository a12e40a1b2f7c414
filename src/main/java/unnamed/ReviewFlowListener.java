package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReviewFlowListener implements ResultListener {
  public final ReviewClient reviewManager;
  public final Activity activity;

  @Override
  public final void onComplete(Future task) {
    ReviewClient manager = this.reviewManager;
    Activity activity = this.activity;
    if (task.isSuccessful()) {
      ReviewInfo info = (ReviewInfo) task.getResult();
      try {
        Future requestTask = manager.launchReviewFlow(activity, info);
        ReviewFlowCompleteListener listener = new ReviewFlowCompleteListener();
        Objects.requireNonNull(requestTask);
        Executor executor = TaskExecutorHolder.defaultExecutor;
        requestTask.listenerQueue.add(new SafeTaskListener<>(executor, listener));
        requestTask.notifyListeners();
      } catch (Exception e) {
        VibeUtils.reportError((Throwable) e);
      }
    }
  }

  public ReviewFlowListener(ReviewClient manager, Activity activity) {
    this.reviewManager = manager;
    this.activity = activity;
  }
}
