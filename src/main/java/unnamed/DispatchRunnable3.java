/*
 * When run, it asks the holder's client to prepare and then to process the stored result, always
 * in that order.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final TaskHost holder;
    public final AppInfoHolder result;

    @Override
    public final void run() {
        this.holder.client.prepare();
        this.holder.client.process(this.result);
    }

    public DispatchRunnable3(TaskHost holder, AppInfoHolder result) {
        this.holder = holder;
        this.result = result;
    }
}
