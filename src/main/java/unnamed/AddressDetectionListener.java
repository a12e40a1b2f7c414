/*
 * When the address data-detection feature reports enabled, runs work through that feature's
 * execute. The work sets the detector flag, makes sure the SDK is initialized and reads the
 * sampling gate for the application id, defaulting to false. A disabled report does nothing here.
 */
package unnamed;

import com.facebook.LoggingBehavior;

import java.util.HashSet;

public final class AddressDetectionListener implements FeatureStateListener {
    @Override
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            DataDetectionFeatures.features.get("DATA_DETECTION_ADDRESS").execute(new Runnable() {
                @Override
                public void run() {
                    AddressDetector.enabled = true;
                    HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
                    SdkInitValidator.ensureInitialized();
                    AddressDetector.sampleEnabled = FeatureGates.getGateValue("FBSDKFeatureAddressDetectionSample", SdkSettings.applicationId, false);
                }
            });
        }
    }
}
