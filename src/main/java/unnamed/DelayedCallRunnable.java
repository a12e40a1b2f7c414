/*
 * Runnable that captures two h41 values, a timestamp and a flag at construction and, when run,
 * forwards them to owner.m with null as the final argument.
 */
package unnamed;

public final class DelayedCallRunnable implements Runnable {
    public final p41 owner;
    public final h41 first;
    public final h41 second;
    public final long timestamp;
    public final boolean flag;

    @Override
    public final void run() {
        this.owner.m(this.first, this.second, this.timestamp, this.flag, null);
    }

    public DelayedCallRunnable(p41 owner, h41 first, h41 second, long timestamp, boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
