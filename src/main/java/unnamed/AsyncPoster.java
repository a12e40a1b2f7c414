/*
 * Runs each event off the caller's thread. enqueue wraps the subscription and event in a pending
 * post, queues it and schedules this runnable on the bus executor. Each run then pops one post and
 * dispatches it.
 */
package unnamed;

/**
 * Posts events in background.
 */
public class AsyncPoster implements Runnable, Poster {

  public final TaskQueue queue;
  public final EventBus eventBus;

  public AsyncPoster(EventBus eventBus) {
    this.eventBus = eventBus;
    queue = new TaskQueue();
  }

  @Override
  public void enqueue(Subscription subscription, Object event) {
    PendingPost pendingPost = PendingPost.obtain(subscription, event);
    queue.push(pendingPost);
    eventBus.executorService.execute(this);
  }

  @Override
  public void run() {
    PendingPost pendingPost = queue.pop();
    if (pendingPost == null) {
      // Each enqueue schedules one run, so an empty queue here means runs and posts got out of
      // step.
      throw new IllegalStateException("No pending post available");
    }
    eventBus.dispatchPending(pendingPost);
  }
}
