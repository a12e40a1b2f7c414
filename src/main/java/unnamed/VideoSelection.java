/*
 * Bundles the owning fragment, the list position and the video into a delete-dialog callback, with
 * all three fixed at construction.
 */
package unnamed;

import com.calnonex.video.maker.bean.VideoInfo;

public class VideoSelection implements DeleteVideoDialog.DialogCallback {

    public final UserVideoFragment owner;
    public final int position;
    public final VideoInfo video;

    public VideoSelection(final UserVideoFragment owner,
                          final int position,
                          final VideoInfo video) {

        this.owner = owner;
        this.position = position;
        this.video = video;

    }
}
