/*
 * Opens the private shared-preferences file for access tokens, after first making sure the SDK is
 * initialized.
 */
package unnamed;

import android.content.SharedPreferences;

import com.facebook.LoggingBehavior;

import java.util.HashSet;

public final class AccessTokenStore {
    public final SharedPreferences preferences;

    public AccessTokenStore(){
        HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
        // Runs before SdkSettings.applicationContext is read; keep this order.
        SdkValidator.ensureInitialized();
        this.preferences=SdkSettings.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences",0);
    }


}
