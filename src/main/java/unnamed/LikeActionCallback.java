/*
 * Handles completion of a like/unlike publish: it clears the controller's pending flag, then
 * either broadcasts an error or records the unlike and publishes again.
 */
package unnamed;

import android.os.Bundle;

public class LikeActionCallback implements PublishRequest.Callback {
    public final LikeController owner;
    public final LikeController.ActionRequest pendingAction;
    public final Bundle analyticsBundle;

    public LikeActionCallback(final LikeController owner, final LikeController.ActionRequest pendingAction, final Bundle analyticsBundle) {
        this.owner = owner;
        this.pendingAction = pendingAction;
        this.analyticsBundle = analyticsBundle;
    }

    @Override
    public void onLikeResult(final PublishRequest response) {
        // Cleared first so the controller is no longer pending whichever branch follows.
        this.owner.publishPending = false;
        // The outcome is judged by pendingAction.error, not by the response argument.
        if (this.pendingAction.error != null) {
            this.owner.handlePublishError(true);
            final Bundle bundle = new Bundle();
            bundle.putString("com.facebook.platform.status.ERROR_DESCRIPTION", "Unable to publish the like/unlike action");
            LikeController.broadcastAction(this.owner, "com.facebook.sdk.LikeActionController.DID_ERROR", bundle);
        } else {
            // The unlike token and liked flag are cleared before logging and republishing, so
            // publishAgain sees the unliked state.
            this.owner.unlikeToken = null;
            this.owner.liked = false;
            this.owner.getEventLogger().logEvent("fb_like_control_did_unlike", null, this.analyticsBundle);
            LikeController.publishAgain(this.owner, this.analyticsBundle);
        }
    }
}
