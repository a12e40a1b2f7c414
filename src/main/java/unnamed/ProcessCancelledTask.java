package unnamed;

/** On the main thread, when a magic-beauty run was stopped: the screen takes input again. */
public class ProcessCancelledTask implements Runnable {
    public final RendererListener listener;

    public ProcessCancelledTask(RendererListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.hideClearMask();
        listener.activity.setIntercept(false, false);
    }
}
