/*
 * Listens to every activity lifecycle event to move the guided permission flow forward. helper
 * must be a PermissionGuideHelper, because it is cast to that type. The activity in activityRef is
 * the requester. PermissionHelperActivity pages carry the guide. Creating a helper page requests
 * the next permission. Each later resume of that page checks the result of the current step and
 * then moves on, stops, or finishes. Destroy events tear down the guide depending on which
 * activity went away.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.ralrilor.app.permissionlib.guide.PermissionGuideHelper;
import com.ralrilor.app.permissionlib.guide.activity.PermissionHelperActivity;
import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;
import com.ralrilor.app.permissionlib.guide.callback.IPSChangedListener;
import com.ralrilor.app.permissionlib.guide.manager.PermissionActionManager;
import com.ralrilor.app.permissionlib.guide.util.PermissionUtils;
import com.ralrilor.app.permissionlib.guide.util.permission.RomUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final WeakReference<Activity> activityRef;
    public PermissionHelperHost helper;
    public Activity currentActivity;

    public PermissionActivityCallbacks(WeakReference<Activity> activityRef, PermissionHelperHost helper) {
        this.helper = helper;
        this.activityRef = activityRef;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only helper pages matter here. Setting ready makes the resume that immediately follows
        // creation get ignored.
        if (!(activity instanceof PermissionHelperActivity)) return;
        if (helper != null) {
            PermissionGuideHelper helper = (PermissionGuideHelper) this.helper;
            helper.activity = activity;
            helper.ready = true;
            if (activity != null) {
                helper.requestNextPermission();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Records the last resumed activity of any kind, before any filtering.
        currentActivity = activity;
        if (helper != null) {
            // Compared by identity against the requester. Only other activities that are helper
            // pages go on to the state checks.
            if (activityRef.get() != null && activity == activityRef.get()) {
                // The requesting activity itself came back to the foreground: nothing to do.
            } else {
                if (activity instanceof PermissionHelperActivity) {
                    PermissionGuideHelper helper = (PermissionGuideHelper) this.helper;
                    // Consumes the ready flag, so the first resume after creation does not count
                    // as a return from a permission step.
                    if (helper.ready) {
                        helper.ready = false;
                        return;
                    }
                    if (!helper.finished) {
                        PermissionGuideBean currentBean = helper.currentBean;
                        // Sony devices on Android 8.0: hide the guide and finish the helper page shortly after.
                        if (currentBean != null && currentBean.getPermissionType() == 2) {
                            ConcurrentHashMap<String, String> romProperties = RomUtils.propertyCache;
                            if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("sony")
                                    && Build.VERSION.SDK_INT == 26) {
                                PermissionGuideBase guideView = helper.guideView;
                                if (guideView != null) {
                                    guideView.dismiss();
                                }
                                helper.handler.removeMessages(101);
                                helper.handler.sendEmptyMessageDelayed(103, 500L);
                                return;
                            }
                        }
                        // When currentIndex is the last index, the flow ends. For example, with 3
                        // entries and index 2, the listener gets hasAllPermission.
                        List<PermissionGuideBean> permissionList = helper.permissionList;
                        if (permissionList != null && helper.currentIndex == permissionList.size() - 1) {
                            helper.stopGuide();
                            IPSChangedListener listener = helper.stateListener;
                            if (listener != null) {
                                // The finished guard means onRequestFinished fires at most once.
                                // finished is set again afterwards, so it becomes true even when
                                // there is no listener.
                                if (!helper.finished) {
                                    helper.finished = true;
                                    listener.onRequestFinished(PermissionActionManager.hasAllPermission());
                                }
                            }
                            helper.finished = true;
                        } else {
                            // Without a live helper activity, nothing is checked and the state
                            // stays as it is.
                            Activity act = helper.getActivity();
                            if (act == null) {
                                return;
                            }
                            boolean hasPermission = false;
                            // The grant check comes before reset, so the result is read before the
                            // action's state is cleared. If there is no permissionAction, the step
                            // counts as not granted.
                            if (helper.permissionAction != null) {
                                hasPermission = helper.permissionAction.isGranted(act);
                                helper.permissionAction.reset();
                            }
                            // A grant moves to the next entry. For example, index 1 of 3 becomes
                            // index 2, and the next request is issued. A denial stops the guide
                            // and reports false once.
                            if (hasPermission) {
                                ++helper.currentIndex;
                                helper.requestNextPermission();
                            } else {
                                helper.stopGuide();
                                IPSChangedListener listener = helper.stateListener;
                                if (listener != null) {
                                    if (!helper.finished) {
                                        helper.finished = true;
                                        listener.onRequestFinished(false);
                                    }
                                }
                                helper.finished = true;
                            }
                        }
                    } else {
                        // A helper page that resumes after the flow has finished is closed.
                        helper.finishActivity();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When helper is null, destroy events are ignored.
        if (helper != null) {
            // A destroyed helper page clears requesting but stops the guide only when no entries
            // remain. The else branch also runs when the requester reference is cleared.
            if (activityRef.get() != null && activity != activityRef.get()) {
                if (activity instanceof PermissionHelperActivity) {
                    PermissionGuideHelper helper = (PermissionGuideHelper) this.helper;
                    PermissionUtils.requesting = false;
                    List<PermissionGuideBean> permissionList = helper.permissionList;
                    // A missing list, or an index past the last entry, counts as no entries
                    // remaining.
                    if (permissionList == null || helper.currentIndex >= permissionList.size()) {
                        helper.stopGuide();
                    }
                }
            } else {
                PermissionGuideHelper helper = (PermissionGuideHelper) this.helper;
                // Stops the guide and clears the recorded action source.
                helper.stopGuide();
                PermissionActionManager.clearActionSource();
            }
        }
    }
}
