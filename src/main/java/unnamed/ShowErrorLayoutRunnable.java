package unnamed;

/**
 * Shows the error layout of the user's video list, centred like the empty layout.
 */
public class ShowErrorLayoutRunnable implements Runnable {
    public final UserVideoFragment fragment;

    public ShowErrorLayoutRunnable(UserVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isActiveFragment()) {
            CenterViewTask.centerIn(fragment.errorLayout, fragment.bottomSpace);
            fragment.errorReady = true;
        }
    }
}
