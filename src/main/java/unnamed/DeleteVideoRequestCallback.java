package unnamed;

/**
 * Result of deleting one of the user's videos on the server: on success the video leaves the
 * list of my videos.
 */
public class DeleteVideoRequestCallback {
    public final VideoSelection selection;

    public DeleteVideoRequestCallback(VideoSelection selection) {
        this.selection = selection;
    }

    public void onSuccess() {
        if (selection.owner.isActiveFragment()) {
            UserVideoFragment.removeVideoAt(selection.owner, selection.position);
        }
    }

    public void onFailure(Exception e) {
    }
}
