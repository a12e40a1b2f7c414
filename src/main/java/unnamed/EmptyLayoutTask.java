package unnamed;

/**
 * Shows the empty layout of the liked video list, centred like its error layout (CenterLayoutTask).
 */
public class EmptyLayoutTask implements Runnable {
    public final VideoListFragment fragment;

    public EmptyLayoutTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (AppContext.isActivityAlive(fragment.hostActivity)) {
            CenterViewTask.centerIn(fragment.empytLayout, fragment.bottomSpace);
            fragment.nEmpty = true;
        }
    }
}
