/*
 * GmsClient subclass that tells the base client how to reach a remote auth service: its start
 * action, interface descriptor, minimum version and how a binder becomes an interface. It holds an
 * empty extras bundle and accepts only a null options argument. checkAccount uses the settings'
 * account name and scopes to decide whether an account check applies.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthServiceClient extends GmsClient {
    public final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings, LegacyOptions auth, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, onConnectionFailedListener);
        if (auth != null) {
            // Callers must pass null for auth; any non-null value is rejected here.
            throw new NoSuchMethodError();
        }
        this.extras = new Bundle();
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean checkAccount() {
        ClientSettings clientSettings = this.clientSettings;
        Account account = clientSettings.account;
        String str = null;
        if (account != null) {
            str = account.name;
        }
        // Without an account name, no account check applies.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        ClientSettings.OptionsEntry optionsEntry = (ClientSettings.OptionsEntry) clientSettings.options.get(AuthApi.API);
        if (optionsEntry != null) {
            // an options entry for this API always fails with a NullPointerException
            throw null;
        }
        // With a named account, the check applies only when scopes were requested.
        return !clientSettings.scopes.isEmpty();
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        if (service == null) {
            return null;
        }
        IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        // A same-process implementation is returned directly; otherwise calls go through a proxy
        // over the binder.
        if (queryLocalInterface instanceof ServiceInterface) {
            return (ServiceInterface) queryLocalInterface;
        }
        return new RemoteServiceProxy(service);
    }
}
