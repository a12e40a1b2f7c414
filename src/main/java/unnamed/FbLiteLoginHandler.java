/*
 * Starts a login by building an app intent from the login request and launching it for a result.
 * The handler's extras are carried across parcels. tryAuthorize returns true only when a validated
 * intent exists and startActivityForResult does not throw ActivityNotFoundException. The Parcel
 * constructor and CREATOR rebuild the handler from the parcel that writeToParcel filled.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginClient;

import java.util.Set;

/**
 * 这个类负责Facebook Lite登录
 *
 */
public class FbLiteLoginHandler extends NativeLoginHandler {

    public FbLiteLoginHandler(final LoginClient loginClient) {

        super(loginClient);

    }

    @Override
    public boolean tryAuthorize(final LoginClient.d request) {

        final String e2e = LoginClient.g();
        final HostActivity activity = loginClient.e();

        final String applicationId = request.f;
        final Set<String> permissions = request.d;
        final boolean isRerequest = request.a();
        final DefaultAudience defaultAudience = request.e;
        final String clientState = buildClientState(request.g);

        final Intent intent = NativeIntents.validateIntent(activity,
                NativeIntents.createAppIntent(new NativeIntents.LiteAppInfo(null),
                        applicationId,
                        permissions,
                        e2e,
                        isRerequest,
                        defaultAudience,
                        clientState,
                        request.j));

        // The e2e value goes into extras before any launch, so it is kept even when the method
        // returns false.
        addExtra("e2e", e2e);

        final int requestCode = LoginClient.k();

        // A null intent after validation skips the launch and falls through to return false.
        if (null != intent) {

            try {

                loginClient.e.startActivityForResult(intent, requestCode);

                return true;

            } catch (final ActivityNotFoundException e) {

                // no activity can handle the intent; report failure below

            }

        }

        return false;

    }

    @Override
    public String getNameForLogging() {
        return "fb_lite_login";
    }

    public FbLiteLoginHandler(final Parcel source) {

        super(source);

    }

    @Override
    public void writeToParcel(final Parcel dest,
                              final int flags) {

        // Only the extras map is written, so the parcel handed to the superclass constructor on
        // rebuild holds just that map.
        ParcelUtils.writeMap(dest, extras);

    }

    @Override
    public int describeContents() {

        return 0;

    }

    public static final Parcelable.Creator<FbLiteLoginHandler> CREATOR =
            new Parcelable.Creator<FbLiteLoginHandler>() {

                @Override
                public FbLiteLoginHandler createFromParcel(final Parcel parcel) {
                    return new FbLiteLoginHandler(parcel);
                }

                @Override
                public FbLiteLoginHandler[] newArray(final int size) {
                    return new FbLiteLoginHandler[size];
                }
            };

}
