/*
 * Sets up a connection manager for binding to the in-app review service, logging under the
 * ReviewService tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ReviewManager {
    public static final Logger3 LOGGER = new Logger3("ReviewService");
    public final ServiceConnectionManager<Interface> connector;
    public final String packageName;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        // Setting the package makes the bind intent reach only that one package, not any app that
        // declares the action.
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        connector = new ServiceConnectionManager<>(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, BinderFactory.INSTANCE);
    }

}
