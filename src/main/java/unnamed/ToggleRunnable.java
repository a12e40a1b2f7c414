/*
 * Delays a call to owner.onToggled with the captured enabled flag until the Runnable is executed.
 */
package unnamed;

public final class ToggleRunnable implements Runnable {
   public final InstallationHost owner;
   public final boolean enabled;

   @Override
   public void run() {
      InstallationHost owner = this.owner;
      boolean enabled = this.enabled;
      Object lock = InstallationHost.lock;
      owner.onToggled(enabled);
   }

   public ToggleRunnable(InstallationHost owner, boolean enabled) {
      this.owner = owner;
      this.enabled = enabled;
   }
}
