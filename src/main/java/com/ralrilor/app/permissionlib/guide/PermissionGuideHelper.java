/*
 * Walks a configured list of permission requests one at a time. For each bean not yet granted it
 * looks up a PermissionAction, launches that action's intent and shows a guide overlay. A
 * main-thread handler then polls every 500 ms until the permission is granted.
 * requestNextPermission advances currentIndex and, past the end, reports the overall result once
 * through the listener, guarded by finished. A home-key broadcast stops the guide and reopens the
 * helper activity, and stopGuide tears down the view, pending messages, lifecycle callbacks and
 * receiver.
 */
package com.ralrilor.app.permissionlib.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ralrilor.app.permissionlib.guide.activity.PermissionHelperActivity;
import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;
import com.ralrilor.app.permissionlib.guide.callback.IPSChangedListener;
import com.ralrilor.app.permissionlib.guide.callback.IPSChangedListenerNew;
import com.ralrilor.app.permissionlib.guide.config.PermissionGuideConfig;
import com.ralrilor.app.permissionlib.guide.manager.PermissionActionManager;
import com.ralrilor.app.permissionlib.guide.util.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ExtraDataHolder;
import unnamed.LoadingPermissionGuide;
import unnamed.PermissionAction;
import unnamed.PermissionActivityCallbacks;
import unnamed.PermissionGuideBase;
import unnamed.PermissionHelperHost;
import unnamed.VibeUtils;

public class PermissionGuideHelper implements PermissionHelperHost {
    /**
     * Replaced by a new instance on every registerCallbacks call, after the old one is
     * unregistered.
     */
    public SystemDialogReceiver closeDialogReceiver = null;
    public PermissionActivityCallbacks lifecycleCallbacks;

    public PermissionGuideConfig config;
    public List<PermissionGuideBean> permissionList;
    public PermissionAction permissionAction;
    public PermissionGuideBase guideView;
    public PermissionGuideBean currentBean;

    public Activity activity;

    public IPSChangedListener stateListener;
    /**
     * Bound to the main looper, so every message case below runs on the UI thread and can touch
     * views.
     */
    public Handler handler = new PermissionHandler(Looper.getMainLooper());
    public boolean started = false;

    /**
     * Index into permissionList of the bean being handled; start and resetConfig put it back to 0.
     */
    public int currentIndex = 0;

    public final WeakReference<Activity> activityRef;

    //当前权限申请是否已经结束，防止回调多次
    public boolean finished = false;

    //是否启用5s延迟检查（API 28 及以上）
    public boolean useDelayCheck = false;

    /**
     * Result of applyConfig; start does nothing and callbacks are not registered while this is
     * false.
     */
    public boolean configValid = true;

    public boolean ready = true;

    @Keep
    public PermissionGuideHelper(WeakReference<Activity> reference, PermissionGuideConfig config) {
        this.config = config;
        this.activityRef = reference;
        this.currentIndex = 0;
        // Turns on message 104, which dismisses the guide view 5 seconds after an intent is
        // launched.
        if (Build.VERSION.SDK_INT >= 28) {
            useDelayCheck = true;
        }

        configValid = applyConfig(config);

        if (configValid)
            registerCallbacks(reference);
    }

    /**
     * Unregistering before registering keeps repeated calls from adding the same lifecycle
     * callbacks twice. Exceptions, including one from unregistering a receiver that is no longer
     * registered, are swallowed. If the weak reference is cleared, getActivity calls stopGuide and
     * nothing is registered.
     */
    public final void registerCallbacks(WeakReference<Activity> reference) {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new PermissionActivityCallbacks(reference, this);
        }
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

                if (closeDialogReceiver != null) {
                    try {
                        activity.unregisterReceiver(closeDialogReceiver);
                    } catch (Exception ignored) {
                    }
                }
                closeDialogReceiver = new SystemDialogReceiver();
                IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                activity.registerReceiver(closeDialogReceiver, filter);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the activity field, not activityRef, and only launches when that activity is neither
     * finishing nor destroyed; isOrigin adds the KEY_FINISH_SELF extra.
     */
    public final void openPermissionActivity(boolean isOrigin) {
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Intent intent = new Intent(activity, PermissionHelperActivity.class);
                if (isOrigin) {
                    intent.putExtra("KEY_FINISH_SELF", true);
                }
                activity.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the manager's state, then records each bean's hasPermission value in
     * PermissionActionManager. A null or empty list, any null bean or an icon id of -1 gives
     * false; a null bean stops the loop after earlier beans are already recorded. An empty app
     * name returns the current configValid, which is true in the constructor (field initializer)
     * but the earlier result in resetConfig.
     */
    public final boolean applyConfig(PermissionGuideConfig config) {
        permissionList = config.getPermissionList();
        if (permissionList != null && permissionList.size() > 0) {
            PermissionActionManager.releaseSource();
            for (PermissionGuideBean bean : permissionList) {
                if (bean == null) return false;
                // Only type 3 beans carry extra data, and an empty value leaves the holder
                // unchanged.
                if (bean.getPermissionType() == 3) {
                    if (!TextUtils.isEmpty(bean.getExtraData()))
                        ExtraDataHolder.extraData = bean.getExtraData();
                }
                PermissionActionManager.chagePermissionState(bean.getPermissionType(), bean.isHasPermission());
            }
            if (config.getIconResId() == -1) {
                return false;
            }
            if (TextUtils.isEmpty(config.getAppName())) {
                return configValid;
            }
            return true;
        }
        return false;
    }

    public class SystemDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "homekey" reason stops the guide and reopens the helper activity with the
            // finish-self flag; "recentapps" is ignored.
            if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if ("homekey".equals(reason)) {
                        stopGuide();
                        openPermissionActivity(true);
                    } else if ("recentapps".equals(reason)) {
                        // recent apps key: nothing to do
                    }
                }
            }
        }
    }

    public void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Has a side effect: when the reference is cleared it calls stopGuide, so callers that get
     * null find the guide already torn down.
     */
    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            stopGuide();
            return null;
        }
    }

    public int getPermissionCount() {
        if (permissionList != null && permissionList.size() > 0) {
            return permissionList.size();
        }
        return 0;
    }

    public class PermissionHandler extends Handler {
        public PermissionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes: 100 creates the guide view, 101 polls for the grant, 102 updates or rebuilds
            // the view, 103 makes the final check, 104 dismisses the view and 105 shows a view
            // after the loading guide.
            switch (msg.what) {
                // Only creates a view when none exists; a loading guide is shown 1 s later through
                // 105, any other guide at once, followed by polling.
                case 100: {
                    if (guideView == null) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            guideView = VibeUtils.createPermissionGuide(activity, PermissionGuideHelper.this);
                            if (guideView instanceof LoadingPermissionGuide) {
                                sendEmptyMessageDelayed(105, 1000);
                            } else {
                                if (guideView != null) {
                                    guideView.show(currentBean);
                                }
                                // Removing before sending keeps at most one poll pending.
                                removeMessages(101);
                                sendEmptyMessageDelayed(101, 500);
                            }
                        }
                    }
                    break;
                }
                // On a grant, the state is reported and the helper activity reopened without the
                // finish flag; polling stops because 101 is not rescheduled, otherwise the check
                // repeats in 500 ms.
                case 101: {
                    if (permissionAction != null) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            if (permissionAction.isGranted(activity)) {
                                if (currentBean != null) {
                                    if (stateListener != null) {
                                        stateListener.onStateChanged(currentBean.getPermissionType(), true);
                                    }
                                    PermissionActionManager.chagePermissionState(currentBean.getPermissionType(), true);
                                }
                                openPermissionActivity(false);
                            } else {
                                removeMessages(101);
                                sendEmptyMessageDelayed(101, 500);
                            }
                        }
                    }
                    break;
                }
                // Three paths. With no view, a new one is built if the activity is present. If
                // type 2 is already held while the current bean is type 3, the view is destroyed
                // and rebuilt. Otherwise the existing view is updated in place. Whenever the
                // activity is missing, only polling continues.
                case 102: {
                    Activity activity;
                    if (guideView == null) {
                        activity = getActivity();
                        if (activity == null) {
                            removeMessages(101);
                            sendEmptyMessageDelayed(101, 500);
                            break;
                        }
                    } else {
                        if (currentBean != null && PermissionActionManager.hasPermission(2) && 3 == currentBean.getPermissionType()) {
                            guideView.dismiss();
                            guideView.destroy();
                            activity = getActivity();
                            if (activity == null) {
                                removeMessages(101);
                                sendEmptyMessageDelayed(101, 500);
                                break;
                            }
                        } else {
                            guideView.update(currentBean);
                            removeMessages(101);
                            sendEmptyMessageDelayed(101, 500);
                            break;
                        }
                    }
                    guideView = VibeUtils.createPermissionGuide(activity, PermissionGuideHelper.this);
                    guideView.show(currentBean);
                    removeMessages(101);
                    sendEmptyMessageDelayed(101, 500);
                    break;
                }
                // permissionAction.reset runs whether or not the grant succeeded; a grant moves on
                // to the next bean, while a denial stops the guide and reports false once.
                case 103: {
                    Activity activity = getActivity();
                    if (activity != null) {
                        boolean value = false;
                        if (permissionAction != null) {
                            value = permissionAction.isGranted(activity);
                            permissionAction.reset();
                        }
                        if (value) {
                            if (currentBean != null) {
                                if (stateListener != null) {
                                    stateListener.onStateChanged(currentBean.getPermissionType(), true);
                                }
                                PermissionActionManager.chagePermissionState(currentBean.getPermissionType(), true);
                            }
                            ++currentIndex;
                            requestNextPermission();
                        } else {
                            stopGuide();
                            if (stateListener != null && !finished) {
                                finished = true;
                                stateListener.onRequestFinished(false);
                            }
                            // Set even without a listener, so a later listener call is also
                            // suppressed.
                            finished = true;
                        }
                    }
                    break;
                }
                //5秒检测强制关闭UI
                case 104:
                    // Only dismisses; the view is not destroyed or cleared, so 102 can still
                    // update it.
                    if (useDelayCheck && guideView != null) {
                        guideView.dismiss();
                    }
                    break;
                //加载动画延迟1秒显示正式弹窗
                case 105: {
                    if (guideView != null) {
                        guideView.show(currentBean);
                    }
                    removeMessages(101);
                    sendEmptyMessageDelayed(101, 500);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Requires a non-null permissionList; recursion depth is at most the list size. Null or
     * already-granted beans are skipped. If no intent starts (missing action or activity, already
     * granted, or every intent fails), the bean is recorded and reported as granted. Example: for
     * [A granted, B not granted], index 0 is skipped, B's intent starts, and the method returns
     * with index 1 until message 103 advances it.
     */
    public final void requestNextPermission() {
        if (currentIndex < permissionList.size()) {
            currentBean = permissionList.get(currentIndex);
            if (currentBean != null && !currentBean.isHasPermission()) {
                permissionAction = PermissionActionManager.getPermissionAction(currentBean.getPermissionType());
                Activity activity = getActivity();
                if (activity != null && permissionAction != null && !permissionAction.isGranted(activity)) {
                    try {
                        if (startIntent(permissionAction.createIntent(activity))) {
                            return;
                        }
                    } catch (Exception e) {
                        // Only type 2 gets a second attempt with the fallback intent after
                        // createIntent throws.
                        if (currentBean.getPermissionType() == 2) {
                            try {
                                if (startIntent(permissionAction.createFallbackIntent(activity))) {
                                    return;
                                }
                            } catch (Exception e2) {
                                // ignore
                            }
                        }
                    }
                }
                if (stateListener != null) {
                    stateListener.onStateChanged(currentBean.getPermissionType(), true);
                }
                PermissionActionManager.chagePermissionState(currentBean.getPermissionType(), true);
            }
            ++currentIndex;
            requestNextPermission();
        } else {
            // Past the end: reopens the helper with the finish flag, tears down and reports
            // whether the manager now holds every permission.
            openPermissionActivity(true);
            stopGuide();
            if (stateListener != null && !finished) {
                finished = true;
                stateListener.onRequestFinished(PermissionActionManager.hasAllPermission());
            }
            PermissionUtils.requesting = false;
            finished = true;
        }
    }

    /**
     * Returns false when the intent or the activity field is null. When no view exists, one is
     * created after 600 ms; a loading guide is updated after 1000 ms and any other view at once.
     * The 5 s dismissal timer restarts on each launch.
     */
    public final boolean startIntent(Intent intent) {
        if (intent != null && activity != null) {
            activity.startActivity(intent);
            if (guideView == null) {
                handler.sendEmptyMessageDelayed(100, 600);
            } else if (guideView instanceof LoadingPermissionGuide) {
                handler.sendEmptyMessageDelayed(102, 1000);
            } else {
                handler.sendEmptyMessage(102);
            }
            if (useDelayCheck) {
                handler.removeMessages(104);
                handler.sendEmptyMessageDelayed(104, 5000);
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps in a new list, rewinds index and finished, and revalidates; started is left as it was.
     * A null or empty list only marks the config invalid.
     */
    @Keep
    public void resetConfig(List<PermissionGuideBean> list) {
        if (config != null && list != null && list.size() > 0) {
            config.setPermissionList(list);
            permissionList = list;
            currentIndex = 0;
            finished = false;
            if (guideView != null) {
                guideView.dismiss();
                guideView.destroy();
                guideView = null;
            }
            configValid = applyConfig(config);
            if (configValid)
                registerCallbacks(activityRef);
        } else {
            configValid = false;
        }
    }

    @Keep
    public void start() {
        start(null);
    }

    /**
     * The listener is stored even when the call does nothing, which happens when the guide is
     * already started or the config is invalid. started becomes true only when the activity
     * exists. requesting is set even without one.
     */
    @Keep
    public void start(IPSChangedListener listener) {
        if (listener != null) stateListener = listener;
        if (!started && configValid) {
            if (listener != null && listener instanceof IPSChangedListenerNew) {
                ((IPSChangedListenerNew) listener).onStart(permissionList);
            }
            currentIndex = 0;
            finished = false;
            finishActivity();
            try {
                Activity activity = getActivity();
                if (activity != null) {
                    registerCallbacks(activityRef);
                    activity.startActivity(new Intent(activity, PermissionHelperActivity.class));
                    started = true;
                }
                PermissionUtils.requesting = true;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Removing all callbacks and messages ensures no queued poll or timer runs after teardown; the
     * unregister calls are wrapped because either may already be gone.
     */
    public final void stopGuide() {
        started = false;
        PermissionUtils.requesting = false;
        finishActivity();
        if (guideView != null) {
            guideView.dismiss();
            guideView.destroy();
            guideView = null;
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        try {
            // read the reference directly: getActivity() calls back into stopGuide()
            Activity activity = activityRef != null ? activityRef.get() : null;
            if (lifecycleCallbacks != null && activity != null) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Exception ignored) {
        }
        try {
            Activity activity = activityRef != null ? activityRef.get() : null;
            if (activity != null && closeDialogReceiver != null) {
                activity.unregisterReceiver(closeDialogReceiver);
            }
        } catch (Exception ignored) {
        }
    }
}
