/*
 * Carries the parameters of a connection request through a Parcel. The one-argument constructor
 * fills defaults for a new request. writeToParcel emits each field under a numbered tag between
 * beginHeader and finishHeader. The full constructor rebuilds a request from the field values.
 * When apiVersion is below 2, it replaces the given account with one fetched over the callback
 * binder and does not keep the binder.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public class ConnectionRequest
        extends ParcelableBase {
    /**
     * Parcel uses this creator to rebuild instances from the tagged fields written below.
     */
    public static final Parcelable.Creator<ConnectionRequest> CREATOR
            = new ConnectionRequestCreator();
    public final int apiVersion;
    public final int clientId;
    public int serviceVersion;
    public String packageName;
    public IBinder callbackBinder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public ApiFeature[] features;
    public ApiFeature[] extraFeatures;
    public boolean authenticated;
    public int sessionId;

    public ConnectionRequest(int clientId) {
        // Requests made here report apiVersion 4, so the binder-account path in the full
        // constructor does not apply to them.
        apiVersion = 4;
        serviceVersion = GoogleApiAvailabilityHelper.DEFAULT_VERSION;
        this.clientId = clientId;
        // authenticated starts true, while sessionId and the reference fields keep Java defaults
        // of 0 and null.
        authenticated = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that finishHeader takes at the end to close the object
        // header. Every field write must happen between these two calls.
        int position = ParcelFields.beginHeader(dest, 20293);
        int apiVersion = this.apiVersion;
        // Each int field gets a header with its tag and size 4, followed by the raw int. Tags 1 to
        // 8 and 10 to 13 are written, and tag 9 is not used.
        ParcelFields.writeFieldHeader(dest, 1, 4);
        dest.writeInt(apiVersion);
        int clientId = this.clientId;
        ParcelFields.writeFieldHeader(dest, 2, 4);
        dest.writeInt(clientId);
        int serviceVersion = this.serviceVersion;
        ParcelFields.writeFieldHeader(dest, 3, 4);
        dest.writeInt(serviceVersion);
        ParcelFields.writeString(dest, 4, packageName, false);
        ParcelFields.writeIBinder(dest, 5, callbackBinder, false);
        ParcelFields.writeTypedArray(dest, 6, scopes, flags, false);
        ParcelFields.writeBundle(dest, 7, extras, false);
        ParcelFields.writeParcelable(dest, 8, account, flags, false);
        ParcelFields.writeTypedArray(dest, 10, features, flags, false);
        ParcelFields.writeTypedArray(dest, 11, extraFeatures, flags, false);
        boolean authenticated = this.authenticated;
        ParcelFields.writeFieldHeader(dest, 12, 4);
        // The boolean travels as the int 1 or 0.
        dest.writeInt(authenticated ? 1 : 0);
        int sessionId = this.sessionId;
        ParcelFields.writeFieldHeader(dest, 13, 4);
        dest.writeInt(sessionId);
        ParcelFields.finishHeader(dest, position);
    }

    public ConnectionRequest(
            int apiVersion,
            int clientId,
            int serviceVersion,
            String packageName,
            IBinder callbackBinder,
            Scope[] scopes,
            Bundle extras,
            Account account,
            ApiFeature[] features,
            ApiFeature[] extraFeatures,
            boolean authenticated,
            int sessionId
    ) {
        Account account2;
        this.apiVersion = apiVersion;
        this.clientId = clientId;
        this.serviceVersion = serviceVersion;

        // An equal name is replaced by the string literal, so every such request holds the same
        // interned instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // Before version 2 the account is read through the binder
        if (apiVersion < 2) {
            account2 = null;
            // With a null binder, the account stays null.
            if (callbackBinder != null) {
                Account object;
                SettingsContainer settingsBase
                        = SettingsContainer.SettingsBase.asInterface(callbackBinder);
                int accessorState = AccountAccessHelper.state;

                if (settingsBase != null) {
                    object = null;
                    // The calling identity is cleared for the remote getAccount call. The finally
                    // block restores it even when the call throws, and a RemoteException leaves
                    // the account null.
                    long iIdentity = Binder.clearCallingIdentity();
                    try {
                        object = settingsBase.getAccount();
                    } catch (RemoteException unused) {
                    } finally {
                        Binder.restoreCallingIdentity(iIdentity);
                    }
                    account2 = object;
                }
            }

            this.account = account2;
        } else {
            // Only this branch keeps the binder; for apiVersion below 2, callbackBinder stays
            // null.
            this.callbackBinder = callbackBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.extraFeatures = extraFeatures;
        this.authenticated = authenticated;
        this.sessionId = sessionId;
    }
}
