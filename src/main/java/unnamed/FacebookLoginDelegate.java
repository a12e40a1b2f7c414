/*
 * Runs a Facebook login for an activity. The constructor initializes the SDK when needed.
 * startLogin registers a result callback under the Login request code and launches a
 * read-permission login request. onActivityResult hands the activity result to that callback, or
 * to a static callback, which forwards success, cancel or error to the listener. fetchProfile
 * requests the user's profile from the Graph API. release unregisters the tracker and the callback
 * and drops every reference; onActivityResult must not run after release, because callbackManager
 * is then null and the cast and field access throw.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginClient;
import com.ralrilor.authorize.core.instance.FaceBookScope;
import com.ralrilor.authorize.core.result.BaseToken;
import com.ralrilor.authorize.core.result.FaceBookToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookLoginDelegate extends LoginDelegate {
    /**
     * A weak reference, so this delegate does not keep the activity from being garbage collected;
     * release clears it.
     */
    public WeakReference<Activity> activityRef;
    public LoginCallbackManager callbackManager;
    public LoginListener listener;

    public final TokenTracker sessionTracker;

    /**
     * The SDK is initialized with the application context, so the activity passed in is held only
     * through the weak reference.
     */
    public FacebookLoginDelegate(Activity context, LoginListener loginListener, boolean force) {
        activityRef = new WeakReference<>(context);
        listener = loginListener;

        if (!SdkSettings.isInitialized()) {// not initialized yet: set the app id and initialize the SDK
            SdkSettings.applicationId = MathUtils.facebookAppId;
            SdkSettings.sdkInitialize(context.getApplicationContext());
        }

        callbackManager = new CallbackManagerImpl();

        // Tracker whose tracking flag and receiver are checked by release, which unregisters the
        // receiver only while tracking is true.
        sessionTracker = new TokenTracker(){};
    }

    @Override
    public void startLogin(Activity activity, LoginListener listener, boolean force) {
        FacebookLoginManager loginManager = FacebookLoginManager.getInstance();
        FacebookResultCallback<ConfigSnapshot> resultCallback = new FacebookResultCallback<ConfigSnapshot>() {
            @Override
            public void onSuccess(ConfigSnapshot result) {
                // The token from the login result is wrapped in a FaceBookToken; a null listener
                // means the outcome is dropped silently.
                AppConfig3 token = result.getAccessToken();

                LoginListener l = listener;
                if (l != null) {
                    l.onLoginComplete(new FaceBookToken(token));
                }
            }

            @Override
            public void onCancel() {
                LoginListener l = listener;
                if (l != null) {
                    l.onLoginCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                LoginListener l = listener;
                if (l != null) {
                    l.onLoginError(error);
                }
            }
        };
        // Guards the cast below; the same check is repeated in release.
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
        // The Login request code keys the registered callback; onActivityResult must receive this
        // same code, and release removes by it.
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        LoginCallbackAdapter loginCallback = new LoginCallbackAdapter(loginManager, resultCallback);
        ArgumentValidator.notNull(loginCallback, "callback");
        // Registration must happen before the login starts so that the result forwarded by
        // onActivityResult finds this callback.
        callbackManagerImpl.callbacks.put(requestCode, loginCallback);

        // With non-empty configured scopes the list starts as a mutable empty ArrayList and each
        // scope's permission is added. With null or empty scopes it is the fixed list
        // public_profile, email, and the loop below adds nothing.
        List<String> permissions = MathUtils.facebookScopes != null && !MathUtils.facebookScopes.isEmpty() ? new ArrayList<String>() : Arrays.asList("public_profile", "email");
        if (MathUtils.facebookScopes != null) {
            for (FaceBookScope scope : MathUtils.facebookScopes) {
                permissions.add(scope.permission);
            }
        }

        FacebookLoginManager readLoginManager = FacebookLoginManager.getInstance();
        if (permissions != null) {
            // only read permissions may be requested here
            for (String permission : permissions) {
                // Throwing here stops the login before a request is built, but the callback
                // registered above stays in the map.
                if (FacebookLoginManager.isPublishPermission(permission)) {
                    throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission));
                }
            }
        }
        LoginClient.Request request = readLoginManager.createLoginRequest(permissions);
        // The login screen is started from the given activity; its result returns through the
        // host's onActivityResult, which must forward it here.
        readLoginManager.startLogin(new FacebookLoginManager.ActivityStartDelegate(activity), request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Per-instance callbacks win; the static map is consulted only when none is registered for
        // this request code.
        CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) callbackManager).callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        } else {
            // fall back to the callbacks registered for all instances
            CallbackManagerImpl.Callback staticCallback;
            // The static map is read under the class lock.
            synchronized (CallbackManagerImpl.class) {
                staticCallback = CallbackManagerImpl.staticCallbacks.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.onActivityResult(resultCode, data);
            }
        }
    }

    /**
     * Tokens that are not FaceBookToken are ignored with no callback. The /me GET asks for
     * picture, name, id, email and permissions and runs asynchronously, handing the response to
     * ProfileRequestCallback with this delegate and the token.
     */
    public void fetchProfile(BaseToken token) {
        if (token instanceof FaceBookToken) {
            AppConfig3 accessToken = ((FaceBookToken)token).getAccessTokenBean();
            ProfileRequestCallback callback = new ProfileRequestCallback(this, token);
            Bundle parameters = StringUtil.bundleOf("fields", "picture,name,id,email,permissions");
            GraphRequest request = new GraphRequest(accessToken,
                    "/me",
                    parameters,
                    HttpMethod.GET, callback);
            request.executeAsync();
        }
    }

    /**
     * Safe to call more than once: after the first call tracking is false and the other fields are
     * null, so later calls change nothing.
     */
    public void release() {
        if (sessionTracker.tracking) {
            sessionTracker.broadcastManager.unregisterReceiver(sessionTracker.receiver);

            sessionTracker.tracking = false;
        }

        if (callbackManager != null) {
            // obtains the login manager instance before unregistering
            FacebookLoginManager.getInstance();
            if (!(callbackManager instanceof CallbackManagerImpl)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
            CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
            int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
            callbackManagerImpl.callbacks.remove(Integer.valueOf(requestCode));
        }

        listener = null;
        callbackManager = null;

        WeakReference<Activity> w = activityRef;
        if (w != null) w.clear();
        activityRef = null;
    }
}
