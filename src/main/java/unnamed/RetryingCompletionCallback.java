/*
 * Handles a failed completion notice by releasing the module manager's connection and logging the
 * error code at level 6. It then asks the manager to send notifyModuleCompleted again with one
 * fewer retry.
 */
package unnamed;

import android.os.Bundle;

public final class RetryingCompletionCallback extends ModuleCallback<Void> {
   public final int requestId;
   public final String moduleName;
   public final int retriesLeft;

   public final ModuleManager moduleManager;

   @Override
   public final void onError(Bundle extras) {
      this.moduleManager.connection.release();
      int errorCode = extras.getInt("error_code");
      ModuleManager.logger.log(6, "onError(%d), retrying notifyModuleCompleted...", new Object[]{Integer.valueOf(errorCode)});
      // Counts down across attempts. Example: with 2 left, the manager is asked again with 1, and
      // a failure with 0 left stops here after the release and log.
      if (this.retriesLeft > 0) {
         this.moduleManager.notifyModuleCompleted(this.requestId, this.moduleName, this.retriesLeft - 1);
      }
   }

   public RetryingCompletionCallback(ModuleManager moduleManager, ModuleTask task, int requestId, String moduleName, int retriesLeft) {
      super(moduleManager, task);
      this.moduleManager = moduleManager;
      this.requestId = requestId;
      this.moduleName = moduleName;
      this.retriesLeft = retriesLeft;
   }
}
