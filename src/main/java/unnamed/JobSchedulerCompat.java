/*
 * Looks up two hidden platform methods by reflection once, when the class loads, and caches them
 * in static fields for other code to invoke. On API levels below 24, or when a lookup throws
 * NoSuchMethodException, the matching field stays null, so callers must null-check before
 * invoking.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Internal compatibility shims for {@link JobScheduler}
 */
@TargetApi(24)
public final class JobSchedulerCompat {
    private static final String TAG = "JobSchedulerCompat";

    /**
     * Null when the SDK is below 24 or JobScheduler declares no matching method with this exact
     * parameter list.
     */
    public static final Method scheduleAsPackageMethod;
    /**
     * Null under the same conditions as scheduleAsPackageMethod, but resolved independently of it.
     */
    public static final Method myUserIdMethod;

    static {
        Method testMethod = null;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                testMethod = JobScheduler.class.getDeclaredMethod("scheduleAsPackage"
                        , JobInfo.class, String.class, int.class, String.class);
            } catch (NoSuchMethodException e) {
                Log.isLoggable(TAG, Log.ERROR);
            }
        }
        scheduleAsPackageMethod = testMethod;

        // Resetting to null keeps a failed second lookup from reusing the method found by the
        // first.
        testMethod = null;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                testMethod = UserHandle.class.getDeclaredMethod("myUserId");
            } catch (NoSuchMethodException e) {
                Log.isLoggable(TAG, Log.ERROR);
            }
        }
        myUserIdMethod = testMethod;
    }
}
