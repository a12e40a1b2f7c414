package unnamed;

public final class ResultDispatchTask implements Runnable {
   public final ResultListener result;
   public final SafeTaskListener owner;

   public ResultDispatchTask(SafeTaskListener owner, ResultListener result) {
      this.owner = owner;
      this.result = result;
   }

   // Hands the result to the registered callback, if any, under the owner's lock
   @Override
   public final void run() {
      synchronized (this.owner.lock) {
         CompletionCallback callback = this.owner.callback;
         if (callback != null) {
            callback.onComplete(this.result);
         }
      }
   }
}
