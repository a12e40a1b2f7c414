/*
 * Receives the review service's binder callback and completes the pending review request. Only
 * transaction code 2 is handled. It releases the client connection, logs the call, reads the
 * confirmation intent from the incoming Bundle and sets it as the request's result.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;

public abstract class InAppReviewCallbackStub extends AidlStub implements InAppReviewCallback {
    @Override
    public final boolean dispatchRequest(int i, Parcel parcel) {
        if (i != 2) {
            return false;
        }
        Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        // The cast requires every concrete subclass to be a ReviewRequest; any other subclass
        // throws ClassCastException here.
        ReviewRequest reviewRequest = (ReviewRequest) this;
        ReviewServiceClient serviceClient = reviewRequest.client;
        // The connection is released before the result is read, so it is freed even if the bundle
        // lacks the intent.
        serviceClient.connection.release();
        reviewRequest.logger.log(4, "onGetLaunchReviewFlowInfo", new Object[0]);
        PendingIntent pendingIntent = (PendingIntent) bundle.get("confirmation_intent");
        reviewRequest.resultSource.setResult(new PendingReviewInfo(pendingIntent));
        return true;
    }

    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }
}
