/*
 * Base for a remote API call: subclasses run it against a listener and handle failures, statuses
 * and client notification. The static helper turns a remote exception into an internal-error
 * status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class RemoteCallback {
    public RemoteCallback(int type) {
    }

    public abstract void execute(ApiManager.ApiCallbackListener<?> apiClient) throws DeadObjectException;

    public abstract void onFailure(RuntimeException status);

    public abstract void onResult(Status status);

    public abstract void notifyClient(Client apiClient, boolean status);

    /**
     * Builds an internal-error status carrying the exception's message.
     */
    public static Status fromRemoteException(RemoteException e) {
        StringBuilder sb = new StringBuilder();
        // Oversized transactions get their type name as a prefix, e.g. message "parcel too big"
        // becomes "TransactionTooLargeException: parcel too big"; a null message appears as the
        // text null.
        if (e instanceof TransactionTooLargeException) {
            sb.append("TransactionTooLargeException: ");
        }
        sb.append(e.getLocalizedMessage());
        return new Status(ConnectionResult.INTERNAL_ERROR, sb.toString());
    }
}
