/*
 * Runnable that, each time it runs, calls close(false) on the InstallationHost given to its
 * constructor.
 */
package unnamed;

public final class DeferredCloseTask implements Runnable {
  public final InstallationHost owner;
  public DeferredCloseTask(InstallationHost installationHost) {
    this.owner = installationHost;
  }

  @Override
  public void run() {
    InstallationHost owner = this.owner;
    Object lock = InstallationHost.LOCK;
    owner.close(false);
  }
}
