package unnamed;

public class PriorityRunnable implements Runnable {

    public final PriorityThreadFactory factory;
    public final Runnable delegate;

    public PriorityRunnable(PriorityThreadFactory factory, Runnable delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // This runs on the pool thread itself, because setThreadPriority applies to the calling
        // thread.
        Thread.currentThread().setName("JavaCronetEngine");
        android.os.Process.setThreadPriority(factory.priority);
        delegate.run();
    }
}
