/*
 * Runnable that syncs one record through the controller's host. After prepare runs, a record whose
 * property value is null is removed and any other record is saved; the listener is passed to
 * either call.
 */
package unnamed;

public final class PendingSyncTask implements Runnable {
   public final TaskController controller;
   public final RecordData item;
   public final AppInfoHolder listener;

   @Override
   public final void run() {
      this.controller.host.prepare();
      if (this.item.property.getValue() == null) {
         this.controller.host.removeRecord(this.item, this.listener);
         return;
      }
      this.controller.host.saveRecord(this.item, this.listener);
   }

   public PendingSyncTask(TaskController controller, RecordData item, AppInfoHolder listener) {
      this.controller = controller;
      this.item = item;
      this.listener = listener;
   }
}
